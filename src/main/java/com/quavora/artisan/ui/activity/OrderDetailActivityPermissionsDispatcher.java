/*
 * Runs OrderDetailActivity actions that need runtime permissions. Each WithPermissionCheck method
 * runs the action at once if every listed permission is already held; otherwise it asks the system
 * under its request code. The activity must pass its permission results to
 * onRequestPermissionsResult, which matches the code and runs the action again only when every
 * grant succeeded; a denial does nothing.
 */
package com.quavora.artisan.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class OrderDetailActivityPermissionsDispatcher {
    /**
     * These request codes must stay different from 9 and 10, which onRequestPermissionsResult also
     * handles.
     */
    private static final int REQUEST_SHOWLOCATION = 12;

    public static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_EXTERNALSTORAGE = 11;

    public static final String[] PERMISSION_EXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public static void showLocationWithPermissionCheck(@NonNull OrderDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    public static void externalStorageWithPermissionCheck(@NonNull OrderDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_EXTERNALSTORAGE)) {
            target.externalStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_EXTERNALSTORAGE, REQUEST_EXTERNALSTORAGE);
        }
    }

    /**
     * Codes 9 and 10 have no request method in this class, but a successful grant under them still
     * leads to callPhone or callServingPhone; unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull OrderDetailActivity target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                }
                break;
            case 10:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callServingPhone();
                }
                break;
            case REQUEST_EXTERNALSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.externalStorage();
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
