/*
 * Checks whether a runtime permission is granted, first through PermissionChecker and then, on API
 * levels 19 through 22, through AppOpsManager's checkOp called by reflection. isGrant drives the
 * check, permissionToOpStr maps a permission to an app-op code, and isAppOpsGrant treats any case
 * it cannot resolve as granted.
 */
package com.quavora.artisan.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import java.lang.reflect.Method;

/**
 * 权限相关工具类
 */
public class PermissionUtils {
    public static boolean isGrant(Context context, String permission) {
        // 先使用系统方法验证, 如果系统方法说有权限, 在 Android 4.4 到 Android M 之间再使用AppOps 去验证二次
        if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
            return false;
        }

        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return isAppOpsGrant(context, permission);
        }
        return true;
    }

    public static int permissionToOpStr(String permission) {
        int result = -1;
        if (Manifest.permission.SEND_SMS.equals(permission)) {
            // Only SEND_SMS has a code; every other permission maps to -1, which isAppOpsGrant
            // treats as granted.
            result = 20;
        }
        return result;
    }

    public static boolean isAppOpsGrant(Context context, String permission) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (null == appOpsManager) {
            return true;
        }
        int op = permissionToOpStr(permission);
        if (op == -1) {
            return true;
        }

        try {
            // checkOp is looked up by reflection; if the lookup or the call throws, the method
            // falls through to returning true.
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            Object result = method.invoke(appOpsManager, op, Binder.getCallingUid(), context.getPackageName());
            // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, counts as
            // denied.
            return (Integer) result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
