/*
 * Checks the listed permissions for the acceptance screen. When all are already held, it calls
 * sendSMSNeedPermission on the activity at once; otherwise it asks the system for them with
 * request code 8.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class NewAcceptanceActivityPermissionsDispatcher {
    public static final String[] PERMISSION_SENDSMSNEEDPERMISSION = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_PHONE_STATE"};

    public static void sendSMSNeedPermissionWithPermissionCheck(NewAcceptanceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SENDSMSNEEDPERMISSION)) {
            target.sendSMSNeedPermission();
        } else  {
            ActivityCompat.requestPermissions(target, PERMISSION_SENDSMSNEEDPERMISSION, 8);
        }
    }
}
