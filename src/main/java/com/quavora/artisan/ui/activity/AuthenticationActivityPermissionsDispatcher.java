/*
 * Calls showLocation on the activity only when both coarse and fine location permissions are held;
 * otherwise it asks the system for them with request code 0 and returns without calling
 * showLocation.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class AuthenticationActivityPermissionsDispatcher {
  public static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  public static void showLocationWithPermissionCheck(AuthenticationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, 0);
    }
  }
}
