/*
 * Requests READ_CALL_LOG for ModifyOrderTagActivity and calls back into it: getCallLog when the
 * permission is held or granted, getCallLogDenied when it is refused. The activity starts the
 * check from setVm and forwards permission results here.
 */
package com.quavora.artisan.ui.activity.order.map;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ModifyOrderTagActivityPermissionsDispatcher {
  public static final String[] PERMISSION_GETCALLLOG = new String[]{"android.permission.READ_CALL_LOG"};

  /**
   * Ties permission results to this check; results with any other code are ignored.
   */
  private static final int REQUEST_GETCALLLOG = 7;

  public static void getCallLogWithPermissionCheck(ModifyOrderTagActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCALLLOG)) {
      target.getCallLog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETCALLLOG, REQUEST_GETCALLLOG);
    }
  }

  public static void onRequestPermissionsResult(ModifyOrderTagActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCALLLOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCallLog();
      } else {
                    target.getCallLogDenied();
      }
      break;
      default:
      break;
    }
  }
}
