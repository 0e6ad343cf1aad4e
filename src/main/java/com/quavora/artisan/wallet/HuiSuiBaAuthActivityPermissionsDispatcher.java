/*
 * Gates loadPdf behind the storage write permission. If the permission is already held, the PDF
 * loads at once. Otherwise the permission is requested, and the PDF loads from the result if
 * verifyPermissions accepts the grant results.
 */
package com.quavora.artisan.wallet;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class HuiSuiBaAuthActivityPermissionsDispatcher {

  public static final String[] PERMISSION_LOADPDF = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  public static void loadPdfWithPermissionCheck(HuiSuiBaAuthActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADPDF)) {
      target.loadPdf();
    } else {
      // Without permission the request is made; onRequestPermissionsResult loads the PDF once granted.
      ActivityCompat.requestPermissions(target, PERMISSION_LOADPDF, REQUEST_LOADPDF);
    }
  }

  /**
   * Links the request to its result; any other request code is ignored.
   */
  private static final int REQUEST_LOADPDF = 3;

  public static void onRequestPermissionsResult(HuiSuiBaAuthActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADPDF:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadPdf();
      }
      break;
      default:
      break;
    }
  }
}
