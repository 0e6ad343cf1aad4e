/*
 * Gates SelectLocationActivity.showLocation behind the coarse and fine location permissions. If
 * both are held, showLocation runs at once; otherwise they are requested with code 21, and the
 * activity's own onRequestPermissionsResult handles the answer.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class SelectLocationActivityPermissionsDispatcher {
  public static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_SHOWLOCATION = 21;

  public static void showLocationWithPermissionCheck(SelectLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }
}
