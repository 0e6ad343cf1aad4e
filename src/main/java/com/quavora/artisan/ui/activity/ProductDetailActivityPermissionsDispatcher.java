/*
 * Gates ProductDetailActivity.downloadPdf behind the WRITE_EXTERNAL_STORAGE permission. The check
 * runs it at once if the permission is held, otherwise it requests it with request code 18. The
 * activity forwards its permission result here, and downloadPdf runs only for that code when every
 * result is granted.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ProductDetailActivityPermissionsDispatcher {
  public static final String[] PERMISSION_DOWNLOADPDF = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_DOWNLOADPDF = 18;

  public static void downloadPdfWithPermissionCheck(ProductDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADPDF)) {
      target.downloadPdf();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPDF, REQUEST_DOWNLOADPDF);
    }
  }

  public static void onRequestPermissionsResult(ProductDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADPDF:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.downloadPdf();
      }
      break;
      default:
      break;
    }
  }
}
