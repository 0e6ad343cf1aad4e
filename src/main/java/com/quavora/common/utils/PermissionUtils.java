/*
 * Checks runtime permissions and requests the missing ones. isGrant trusts checkSelfPermission,
 * except that on API 19 to 22 it also asks AppOpsManager through reflection, since an op can be
 * disabled there while the permission still reads as granted. obtainPermission filters a list
 * through isGrant and asks the Activity for the rest.
 */
package com.quavora.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean isGrant(Context context, String permission) {
        // 先判断是否有权限
        if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // A permission that is not granted is false on every API level, with no AppOps check.
            return false;
        }
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 19 and from API 23 on, the standard check alone decides.
            return true;
        }
        // 6.0以下的，用AppOpsManager来检查下，有些手机会在6.0以下禁用权限
        return isAppOpsGrant(context, permission);
    }

    /**
     * Only MODE_ALLOWED counts as denied-or-allowed evidence; a missing service, an unmapped
     * permission or any reflection failure all return true.
     */
    public static boolean isAppOpsGrant(Context context, String permission) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return true;
        }
        int opMode;
        int opCode = permissionToOpStr(permission);
        if (opCode == -1) {
            return true;
        }

        try {
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // Binder.getCallingUid() returns this process's own uid when not inside a binder call,
            // so the op is checked for this app.
            opMode = (Integer) method.invoke(appOpsManager, opCode, Binder.getCallingUid(), context.getPackageName());
            return opMode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * permission to op str
     */
    public static int permissionToOpStr(String permission) {
        // Only SEND_SMS is mapped. Any other permission returns -1, which isAppOpsGrant treats as
        // granted.
        if (Manifest.permission.SEND_SMS.equals(permission)) {
            // AppOpsManager.OP_SEND_SMS
            return 20;
        } else {
            return -1;
        }
    }

    public static boolean obtainPermission(Context context, List<String> permissions) {
        // Uses request code 1.
        return obtainPermission(context, permissions, 1);
    }

    /**
     * Returns true for an empty list or when everything is already granted. Otherwise it requests
     * only the missing permissions and returns false; that request is sent with requestCode and the
     * answer arrives later in the Activity's onRequestPermissionsResult. context must be an
     * Activity.
     */
    public static boolean obtainPermission(Context context, List<String> permissions, int requestCode) {
        if (CollectionUtils.isEmpty(permissions)) {
            return true;
        }
        List<String> needPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGrant(context, permission)) {
                needPermissions.add(permission);
            }
        }

        if (!CollectionUtils.isEmpty(needPermissions)) {
            // Only the permissions that isGrant rejected are sent in the request.
            String[] mPermissionList = needPermissions.toArray(new String[needPermissions.size()]);
            ActivityCompat.requestPermissions((Activity) context, mPermissionList, requestCode);
            return false;
        } else {
            return true;
        }
    }
}
