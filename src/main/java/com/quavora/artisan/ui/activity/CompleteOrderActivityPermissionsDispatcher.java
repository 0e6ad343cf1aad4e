package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class CompleteOrderActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 1;

  public static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Calls showCamera when the camera permission is already held; otherwise asks for it under
   * request code 1.
   */
  public static void showCameraWithPermissionCheck(CompleteOrderActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }
}
