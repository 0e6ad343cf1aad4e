/*
 * Asks for the two external-storage permissions under one request code and runs
 * VideoListActivity.getVideoFiles either directly or from the forwarded result.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the storage-dependent video listing once the storage permissions are held,
 * otherwise requests them.
 */
public final class VideoListActivityPermissionsDispatcher {

    public static final String[] PERMISSION_GETVIDEOFILES = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_GETVIDEOFILES = 24;

    public static void getVideoFilesWithPermissionCheck(VideoListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETVIDEOFILES)) {
            target.getVideoFiles();
        } else {
            // The answer arrives later through the activity's onRequestPermissionsResult, which
            // must forward it to the method below for the listing to load.
            ActivityCompat.requestPermissions(target, PERMISSION_GETVIDEOFILES, REQUEST_GETVIDEOFILES);
        }
    }

    public static void onRequestPermissionsResult(VideoListActivity target, int requestCode, int[] grantResults) {
        // A denial, or a result for another code, is dropped silently, so the activity shows no
        // listing.
        if (requestCode == REQUEST_GETVIDEOFILES && PermissionUtils.verifyPermissions(grantResults)) {
            target.getVideoFiles();
        }
    }
}
