/*
 * Gates SettingActivity.checkUpdate behind both external storage permissions.
 * checkUpdateWithPermissionCheck runs the check at once when they are held and otherwise requests
 * them with code 22. The activity forwards the answer to onRequestPermissionsResult, which retries
 * the check only for code 22 when every permission was granted. It does nothing on denial or on
 * any other code.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class SettingActivityPermissionsDispatcher {
  public static final String[] PERMISSION_CHECKUPDATE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHECKUPDATE = 22;

  public static void checkUpdateWithPermissionCheck(SettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKUPDATE)) {
      target.checkUpdate();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKUPDATE, REQUEST_CHECKUPDATE);
    }
  }

  public static void onRequestPermissionsResult(SettingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKUPDATE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkUpdate();
      }
      break;
    }
  }
}
