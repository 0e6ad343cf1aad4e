/*
 * Passes the phone-call permission result for request code 13 to OrderFragment, running the stored
 * PENDING_CALLPHONE request only when PermissionUtils.verifyPermissions accepts the grant results.
 */
package com.quavora.artisan.ui.fragment;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class OrderFragmentPermissionsDispatcher {

  private static final int REQUEST_CALLPHONE = 13;

  public static GrantableRequest PENDING_CALLPHONE;

  public static void onRequestPermissionsResult(OrderFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLPHONE != null) {
            PENDING_CALLPHONE.grant();
          }
        }
        // Cleared whether or not the grant ran, so a denied or finished request is never run
        // later.
        PENDING_CALLPHONE = null;
        break;
      default:
        break;
    }
  }
}
