/*
 * Stateless helpers over system services: network and GPS state, Wi-Fi control, dialing, version
 * lookup, clipboard, vibration, and whether a configured splash should show. vibrate and
 * needShowSplash take no Context and read App.getApp() and the GlobalConfigUtils singleton
 * instead. Most helpers return a fixed value instead of throwing when a service is missing.
 */
package com.quavora.artisan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.util.Log;

import com.quavora.artisan.App;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.response.vo.Splash;

public class SystemUtils {

    /**
     * 判断是否连接到wifi
     */
    public static boolean isWifi(Context context) {
        // Returns false when the lookup throws, for example when there is no Wi-Fi NetworkInfo, and
        // also when the service is missing.
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            if (connManager != null)
                return connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        } catch (Exception ex) {
            Log.e(context.getClass().getSimpleName(), "IsWifi:" + ex.getMessage());
            return false;
        }
        return false;
    }

    /**
     * 判断是否已开开启GPS定位
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager myLoctionManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as enabled, and the two Wi-Fi checks below treat a
        // missing WifiManager the same way.
        return myLoctionManager == null || myLoctionManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断WIFI是否打开
     */
    public static boolean isWifiOpen(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null || wifiManager.isWifiEnabled();
    }

    /**
     * 打开wifi
     */
    public static boolean openWifi(Context context) {
        //通过WifiManager将wifi打开
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns setWifiEnabled's own result, and a missing service counts as success.
        return wifiManager == null || wifiManager.setWifiEnabled(true);
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call. Nothing
        // is caught here, so a failed launch reaches the caller.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static String GetVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Null signals failure to look up this app's own package.
            return info.versionName;
        } catch (Exception ex) {
        }
        return null;
    }

    public static int GetVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Zero signals failure, after the error is logged.
            return info.versionCode;
        } catch (Exception ex) {
            Log.e(context.getClass().getSimpleName(), "getVersion:" + ex.getMessage());
        }
        return 0;
    }

    /**
     * 设置剪贴板内容
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", text);

        // The clip is built before this check, and false is returned only when the clipboard
        // service is missing.
        if (clipboardManager == null) return false;
        clipboardManager.setPrimaryClip(clipData);
        return true;
    }

    public static void vibrate(long milliseconds) {
        Vibrator vib = (Vibrator) App.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator service makes this a no-op.
        if (vib == null) return;
        vib.vibrate(milliseconds);
    }

    public static boolean needShowSplash() {
        long current = System.currentTimeMillis();
        Splash splash = GlobalConfigUtils.getInstance().getSplash();
        if (splash == null) return false;
        // interval is multiplied by 1000 and compared with millisecond timestamps. Example:
        // lastShowTime 1,000,000 and interval 60 allow a show only once now passes 1,060,000. Now
        // must also lie strictly between startTime and endTime. No stored Splash means no splash.
        if (System.currentTimeMillis() - splash.lastShowTime > splash.interval * 1000) {
            if (splash.startTime < current && current < splash.endTime) {
                return true;
            }
        }
        return false;
    }


}
