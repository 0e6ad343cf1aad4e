package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the camera and location actions of {@link OrderSignActivity} once their permissions are
 * held, otherwise requests them and resumes on grant.
 */
public final class OrderSignActivityPermissionsDispatcher {
  public static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  public static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_SHOWCAMERA = 16;

  private static final int REQUEST_SHOWLOCATION = 17;

  public static void showCameraWithPermissionCheck(OrderSignActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  public static void showLocationWithPermissionCheck(OrderSignActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  public static void onRequestPermissionsResult(OrderSignActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      }
      break;
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      }
      break;
      default:
      break;
    }
  }
}
