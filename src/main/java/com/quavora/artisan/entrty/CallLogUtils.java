/*
 * Static helpers that decide whether the device can serve call-log lookups, and that summarize
 * recent call-log entries for one phone number. isCallLogSupported first rejects devices that
 * isHarmonyOS() flags, and isHarmonyOS() in turn consults isHuaweiDevice() first. It then checks
 * the platform's telephony support. getCallLogByMobile queries PhoneUtils with up to three
 * variants of the number and copies a found entry into a CallLogResultBO. When nothing matches,
 * the result keeps its default values.
 */
package com.quavora.artisan.entrty;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.quavora.artisan.entrty.callLog.CallLogInfo;
import com.quavora.artisan.entrty.callLog.CallLogResultBO;
import com.quavora.artisan.entrty.callLog.CallLogType;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.common.utils.CollectionUtils;

import java.util.List;

public class CallLogUtils {

    /**
     * 检查设备是否支持通话记录功能
     */
    public static boolean isCallLogSupported(Context context) {
        if (context == null) {
            return false;
        }
        
        // Any exception thrown by these checks, including system-service failures, is reported as
        // not supported rather than propagated.
        try {
            // 检查是否为鸿蒙系统
            if (isHarmonyOS()) {
                return false;
            }
            
            // 检查PackageManager是否可用
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            
            // 检查设备是否有通话功能
            if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                return false;
            }
            
            // 检查TelephonyManager是否可用
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            
            // 检查设备是否支持电话功能
            int phoneType = tm.getPhoneType();
            // A device can declare the telephony feature yet report PHONE_TYPE_NONE (no voice
            // radio), and that case is treated as unsupported.
            if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                return false;
            }
            
            // 检查Android版本是否支持CallLog API (API Level 1+)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BASE) {
                return false;
            }
            
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取拨打记录
     */
    public static CallLogResultBO getCallLogByMobile(Context mContext, String targetMobile) {
        // 初始化返回对象为默认值
        CallLogResultBO callLogResultBO = new CallLogResultBO();
        
        // 去除空格
        targetMobile = targetMobile.trim().replace(" ", "");
        List<CallLogInfo> logs;
        // Numbers longer than 11 characters that contain a dash are tried first by their leading
        // 11 characters and then in full. For example, 13812345678-801 is queried as 13812345678,
        // then as 13812345678-801.
        if (targetMobile.contains("-") && targetMobile.length() > 11) {
            // 带-的号码需要截取前十一位和全长进行查询
            String mobile = targetMobile.substring(0, 11);
            logs = PhoneUtils.getRecentCallLogs(mContext, mobile, 15);
            if (CollectionUtils.isEmpty(logs)) {
                logs = PhoneUtils.getRecentCallLogs(mContext, targetMobile, 15);
            }
        } else {
            logs = PhoneUtils.getRecentCallLogs(mContext, targetMobile, 15);
        }

        // Last fallback for any dashed number still without results: every dash is removed, so the
        // example becomes 13812345678801. Every query passes the same limit argument of 15.
        if (CollectionUtils.isEmpty(logs) && targetMobile.contains("-")) {
            targetMobile = targetMobile.trim().replace("-", "");
            logs = PhoneUtils.getRecentCallLogs(mContext, targetMobile, 15);
        }
        
        // 只有当真的找到通话记录时才设置标记
        if (!CollectionUtils.isEmpty(logs)) {
            // Each pass overwrites the same fields, so the result reflects the last entry in the
            // list. callType and callMsg get the same description, and type ids that are not
            // listed become the OTHER description.
            for (CallLogInfo log : logs) {
                callLogResultBO.alreadyCall = true;
                callLogResultBO.callType = CallLogType.fromId(log.getType()).getDesc();
                callLogResultBO.callMsg = CallLogType.fromId(log.getType()).getDesc();
                callLogResultBO.contactDuration = log.getDuration();
                callLogResultBO.callTime = DataUtils.format(log.getTime());
            }
        }
        
        return callLogResultBO;
    }
    
    /**
     * 检查是否为鸿蒙系统
     */
    public static boolean isHarmonyOS() {
        // 华为设备直接按鸿蒙处理
        if (isHuaweiDevice()) {
            return true;
        }
        
        // 检查方法1: 系统品牌
        try {
            // Both probes use reflection, so where the class or method is absent the exception is
            // swallowed and the next check runs. The first positive check returns true.
            String harmony = String.valueOf(Class.forName("com.huawei.system.BuildEx")
                .getMethod("getOsBrand").invoke(null));
            if (harmony != null && harmony.toLowerCase().contains("harmony")) {
                return true;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        
        // 检查方法2: 系统属性中的鸿蒙版本
        try {
            String harmonyVersion = (String) Class.forName("android.os.SystemProperties")
                .getMethod("get", String.class, String.class)
                .invoke(null, "ro.build.harmony_version", "");
            // An unset property yields the supplied default, so only a non-empty value counts.
            if (harmonyVersion != null && !harmonyVersion.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        
        return false;
    }
    
    /**
     * 检查是否为华为设备
     */
    public static boolean isHuaweiDevice() {
        // Null build fields are replaced so they match nothing, and both fields are lowercased so
        // the substring match ignores case.
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase() : "";
        return manufacturer.contains("huawei") || manufacturer.contains("honor") ||
               brand.contains("huawei") || brand.contains("honor");
    }
}
