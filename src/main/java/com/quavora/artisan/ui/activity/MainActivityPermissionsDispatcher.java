/*
 * Routes runtime-permission results for MainActivity by request code. The guarded action runs only
 * when PermissionUtils reports every requested permission as granted, and a denial does nothing.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class MainActivityPermissionsDispatcher {

    /**
     * Request codes 4, 5 and 6 tell the three permission flows apart in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ADDCALENDAREVENT = 4;

    private static final int REQUEST_CALLPHONE = 5;

    /**
     * Held between the call-phone request and its result; granted only on approval and cleared
     * after any result for code 5.
     */
    public static GrantableRequest PENDING_CALLPHONE;

    public static final String[] PERMISSION_EXTERNALSTORAGE = new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_EXTERNALSTORAGE = 6;

    public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ADDCALENDAREVENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.addCalendarEvent();
                }
                break;
            case REQUEST_CALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }
                }
                // Cleared whether the permission was granted or denied, so a stale request cannot
                // be granted by a later result.
                PENDING_CALLPHONE = null;
                break;
            case REQUEST_EXTERNALSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.externalStorage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs externalStorage at once if both storage permissions are already held. Otherwise it
     * requests them with code 6, and the action runs from onRequestPermissionsResult once they are
     * granted.
     */
    public static void externalStorageWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_EXTERNALSTORAGE)) {
            target.externalStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_EXTERNALSTORAGE, REQUEST_EXTERNALSTORAGE);
        }
    }
}
