/*
 * Checks the two external-storage permissions before SignContractActivity downloads its contract.
 * If both are already held it calls externalStorage at once; otherwise it requests them, and the
 * result handler calls externalStorage only when every permission in the grant array was granted
 * for this request code. A denial does nothing, so no download starts.
 */
package com.quavora.artisan.ui.activity.global;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class SignContractActivityPermissionsDispatcher {
    public static final String[] PERMISSION_EXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNALSTORAGE = 23;

    public static void externalStorageWithPermissionCheck(SignContractActivity target) {
        // Both permissions must be held; if either one is missing, the runtime request is shown
        // instead.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_EXTERNALSTORAGE)) {
            target.externalStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_EXTERNALSTORAGE, REQUEST_EXTERNALSTORAGE);
        }
    }

    public static void onRequestPermissionsResult(SignContractActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNALSTORAGE:
                // Other request codes fall through untouched, and a partial or full denial leaves
                // the screen without a download.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.externalStorage();
                }
                break;
            default:
                break;
        }
    }
}
