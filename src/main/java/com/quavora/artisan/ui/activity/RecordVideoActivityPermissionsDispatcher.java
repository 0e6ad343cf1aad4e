/*
 * Runs RecordVideoActivity.initCamera only when camera, storage and audio permissions are all
 * granted; otherwise it requests them under code 20.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class RecordVideoActivityPermissionsDispatcher {
  private static final int REQUEST_INITCAMERA = 20;

  public static final String[] PERMISSION_INITCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  public static void initCameraWithPermissionCheck(RecordVideoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
      target.initCamera();
    } else {

      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }
  }
}
