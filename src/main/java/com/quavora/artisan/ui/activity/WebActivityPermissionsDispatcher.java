/*
 * Gates WebActivity's showCamera and showLocation behind their runtime permissions, with one
 * request code for each so the forwarded result can tell them apart. Each entry method runs its
 * action at once if every listed permission is held, or else starts a request.
 * onRequestPermissionsResult then runs the matching action only when all the results are granted.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the camera and location actions of {@link WebActivity} once their permissions are held,
 * otherwise requests them and resumes after the result.
 */
public final class WebActivityPermissionsDispatcher {

    public static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

    /**
     * hasSelfPermissions requires both location permissions before showLocation runs, not just one
     * of them.
     */
    public static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * These two codes must differ from each other, because the switch below routes a result to
     * camera or location by code alone.
     */
    private static final int REQUEST_SHOWCAMERA = 25;

    private static final int REQUEST_SHOWLOCATION = 26;

    public static void showLocationWithPermissionCheck(WebActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    public static void showCameraWithPermissionCheck(WebActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    public static void onRequestPermissionsResult(WebActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // verifyPermissions needs every entry granted, so a partial grant does not start
                // the camera.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                }
                break;
            // Results for request codes that this class did not issue are ignored.
            default:
                break;
        }
    }
}
