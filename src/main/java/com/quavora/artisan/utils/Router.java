/*
 * Turns in-app link strings into Intents and launches them, and also opens other apps, a
 * map-choice sheet and notification settings. Links with the custom "jy" scheme become an implicit
 * action, "jy.intent.action." plus the path with slashes turned into underscores, and setParam
 * copies their query pairs into extras through getParameter. http links go to the content_web
 * action with the link in a "url" extra, and getLinkIntent also sends ".pdf" links to
 * PDFViewActivity. addParam writes query strings in the same key=value&key=value form that
 * getParameter reads back. Launch failures are caught and become toasts or a false result rather
 * than exceptions.
 */
package com.quavora.artisan.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavora.artisan.App;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.vo.Address;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.common.utils.GPSUtil;
import com.quavora.common.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.quavora.artisan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * App内部Router逻辑，包括Intent及Web跳转
 */

public class Router {

    public static boolean open(String url) {
        return open(url, null);
    }

    // 跳转app内部页面，包括Activity以及Web
    public static boolean open(String url, Map<String, String> data) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Intent it = new Intent();

        // Pinning the package makes the implicit action resolve only to this app's own activities.
        // NEW_TASK is required because the launch goes through the application context, not an
        // activity.
        it.setPackage(App.getApp().getPackageName());
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // extra data 跳转参数
        if (data != null && !data.isEmpty()) {
            // Caller extras go in first, so a query parameter of the same key in a jy link
            // overwrites them later in setParam, and the "url" extra replaces any caller "url" for
            // http links.
            for (String s : data.keySet())
                it.putExtra(s, data.get(s));
        }

        // 具体跳转逻辑
        if (url.startsWith("jy")) {
            String actionAddr = url.replace("jy://", "jy.intent.action.")
                    .replace("/", "_")
                    .split("\\?")[0];
            it.setAction(actionAddr);
            setParam(it, url);
        } else if (url.startsWith("http")) {
            it.setAction("jy.intent.action.content_web");
            it.putExtra("url", url);
        } else
            return false;

        // ActivityNotFoundException means no activity in this app declares the action, and a toast
        // asks the user to update. Any other exception is swallowed. Both paths fall through to
        // false.
        try {
            App.getApp().startActivity(it);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.toastMiddle("当前App版本可能过低，如已升级App到最新版，请联系客服处理");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Adds a display title and a file name made by appending ".pdf" to pdfName. Unlike
     * getLinkIntent(String), it does not pin the package.
     */
    public static Intent getLinkIntent(String url, String pdfName) {
        Intent it = new Intent();
        it.putExtra("title", pdfName);
        it.putExtra("pdf_name", pdfName + ".pdf");
        return getLinkIntent(url, it);
    }

    // 跳转app内部页面，包括Activity以及Web
    public static Intent getLinkIntent(String url) {
        Intent it = new Intent();
        // The package is pinned so a jy action or the web action resolves only inside this app.
        it.setPackage(App.getApp().getPackageName());
        return getLinkIntent(url, it);
    }

    // 跳转app内部页面，包括Activity以及Web
    public static Intent getLinkIntent(String url, Intent it) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 具体跳转逻辑
        if (url.contains("jy://")) {
            setCustomIntent(url, it);
        } else if (url.endsWith(".pdf")) {
            setPDFIntent(url, it);
        } else {
            setWebIntent(url, it);
        }

        return it;
    }

    public static void setPDFIntent(String url, Intent it) {
        // The explicit class decides the destination whatever action or package the Intent already
        // carries. setFlags replaces every flag set on it earlier.
        it.setClass(App.getApp(), PDFViewActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("pdf_url", url);
    }

    public static void setWebIntent(String url, Intent it) {
        // Package and flags are left as the caller set them.
        it.setAction("jy.intent.action.content_web");
        it.putExtra("url", url);
    }

    public static void setCustomIntent(String url, Intent it) {
        // Uses the same action derivation and parameter copying as open(String, Map), so links
        // resolve identically through both paths.
        String actionAddr = url.replace("jy://", "jy.intent.action.")
                .replace("/", "_")
                .split("\\?")[0];
        it.setAction(actionAddr);
        setParam(it, url);
    }

    // 跳转到外部绑定此Intent的Activity
    public static boolean open(Context pActivity, Intent it) {
        // Any failure, not only a missing activity, is logged, posted to CrashReport and shown as
        // an "app not installed" toast. The boolean lets the map sheet decide whether to dismiss.
        try {
            pActivity.startActivity(it);
            return true;
        } catch (Exception e) {
            Log.e("Router", "open: Can't find activity" + it.getAction());
            CrashReport.postCatchedException(e);
            ToastUtils.toastMiddle("您还未安装该应用，请先安装！");
            return false;
        }
    }

    /**
     * 地址跳转地图推荐
     */
    public static String PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap";
    public static String PACKAGE_NAME_GOOGLE_MAP = "com.google.android.apps.maps";
    public static String PACKAGE_NAME_GAODE_MAP = "com.autonavi.minimap";
    public static String PACKAGE_NAME_TENCENT_MAP = "com.tencent.map";

    /**
     * Builds one Intent for each of the three supported map packages that is installed and leaves
     * null for each missing one. The bottom sheet then swaps in a greyed icon for every null
     * entry, and clicking such an entry only shows a toast.
     */
    public static void jumpToMapApp(final Context context, final Address address) {
        // Both coordinates are required. Without them no sheet is shown at all.
        if (address.longitude == null || address.latitude == null) return;
        List<String> packageNames = getPackageNames(context);
        Intent baiduIntent = null;
        Intent gaodeIntent = null;
        Intent tencentIntent = null;

        if (packageNames.contains(PACKAGE_NAME_BAIDU_MAP)) {
            baiduIntent = new Intent();
            // For this first map link, GPSUtil converts the coordinates from GCJ-02 to BD-09, and
            // the two returned values go into the location parameter in array order. The other two
            // links use latitude and longitude unchanged.
            double[] bd09 = GPSUtil.gcj02_To_Bd09(address.latitude.doubleValue(), address.longitude.doubleValue());
            baiduIntent.setData(Uri.parse("baidumap://map/" + "geocoder?location=" + bd09[0] + "," + bd09[1]));
        }

        if (packageNames.contains(PACKAGE_NAME_GAODE_MAP)) {
            gaodeIntent = new Intent();
            gaodeIntent.setAction(Intent.ACTION_VIEW);
            // The app name string goes in as sourceApplication and geoAddress as the place name,
            // next to the raw coordinates.
            gaodeIntent.setData(Uri.parse("androidamap" + "://viewMap?sourceApplication="
                    + context.getResources().getString(R.string.app_name)
                    + "&poiname=" + address.geoAddress + "&lat=" + address.latitude + "&lon=" + address.longitude
                    + "&dev=0"));
        }

        if (packageNames.contains(PACKAGE_NAME_TENCENT_MAP)) {
            String url = "qqmap" + "://map/geocoder?coord="
                    + address.latitude + "," + address.longitude
                    + "&referer=" + "YOUR_TENCENT_MAP_KEY";
            tencentIntent = new Intent();
            tencentIntent.setAction(Intent.ACTION_VIEW);
            tencentIntent.setData(Uri.parse(url));
        }

        packageNames.contains(PACKAGE_NAME_GOOGLE_MAP);

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // The popup_map_select layout must contain every view id looked up below, because each
        // lookup result is used without a null check.
        dialog.setContentView(R.layout.popup_map_select);

        // These are copied into final locals because anonymous listeners can only capture
        // effectively final variables, and the originals are reassigned above.
        final Intent finalGaodeIntent = gaodeIntent;
        dialog.findViewById(R.id.layout_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Intent short-circuits, so open is never called and the toast shows. On
                // failure the sheet stays open so another option can be picked.
                if (finalGaodeIntent == null || !open(context, finalGaodeIntent)) {
                    ToastUtils.toast("未安装该地图软件，或当前安装软件版本过低");
                } else
                    dialog.dismiss();
            }
        });

        final Intent finalBaiduIntent = baiduIntent;
        dialog.findViewById(R.id.layout_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalBaiduIntent == null || !open(context, finalBaiduIntent)) {
                    ToastUtils.toast("未安装该地图软件，或当前安装软件版本过低");
                } else
                    dialog.dismiss();
            }
        });

        final Intent finalTencentIntent = tencentIntent;
        dialog.findViewById(R.id.layout_tecent_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalTencentIntent == null || !open(context, finalTencentIntent)) {
                    ToastUtils.toast("未安装该地图软件，或当前安装软件版本过低");
                } else
                    dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.layout_address_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text address, which is useful when no map app is installed.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("simple text", address.geoAddress);
                clipboardManager.setPrimaryClip(clipData);

                ToastUtils.toast("拷贝成功");
                dialog.dismiss();
            }
        });

        // Each icon swap below mirrors the null checks in the click handlers, so the visual state
        // matches what a tap will do.
        if (baiduIntent == null) {
            ImageView baidu = dialog.findViewById(R.id.view_baidu_map);
            baidu.setImageResource(R.drawable.icon_map_baiditu_null);
        }

        if (gaodeIntent == null) {
            ImageView gaode = dialog.findViewById(R.id.view_gaode_map);
            gaode.setImageResource(R.drawable.icon_map_gaodetu_null);
        }

        if (tencentIntent == null) {
            ImageView tencent = dialog.findViewById(R.id.view_tecent_map);
            tencent.setImageResource(R.drawable.icon_map_tengxuntu_null);
        }

        dialog.show();
    }

    /**
     * Returns the names from getInstalledPackages(0), or an empty list if that returns null. On
     * newer platform versions only packages visible to this app under package-visibility rules
     * appear, which limits which map entries get an Intent.
     */
    public static List<String> getPackageNames(Context context) {

        List<String> packageNames = new ArrayList<String>();

        final PackageManager pm = context.getPackageManager();
        //获取手机内所有应用
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        Map<String, String> map = new HashMap<>();

        for (ApplicationInfo packageInfo : packages) {
            map.put(packageInfo.packageName, (String) pm.getApplicationLabel(packageInfo));
        }

        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                packageNames.add(pn);
            }
        }

       return packageNames;
    }

    /**
     * Launches a fixed component of another package through an explicit ComponentName. It returns
     * open's result, which is false when that component is missing.
     */
    public static boolean jumpToWechat(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        return open(context, intent);
    }

    /**
     * A missing component falls back to opening a fixed web listing for that package through open.
     * Other failures are only logged and reported. Every path returns true.
     */
    public static boolean jumpToQinGe(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("com.tmall.mmaster2", "com.tmall.mmaster2.activity.SplashActivity");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.mi.com/details?id=com.tmall.mmaster2"));
            ToastUtils.toast("未能直接打开勤鸽管家");
            open(context, it);
        } catch (Exception e) {
            Log.e("Router", "open: Can't find activity" + intent.getAction());
            CrashReport.postCatchedException(e);
        }
        return true;
    }

    /**
     * Follows the same pattern as jumpToQinGe: explicit launcher component, a web listing as
     * fallback, and a true result in every path.
     */
    public static boolean jumpToYunDingApartment(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName("cn.yunding.ydjf", "com.uzmap.pkg.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("未能直接打开云丁公寓app");
            Intent itView = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.mi.com/details?id=cn.yunding.ydjf"));
            open(context, itView);
        } catch (Exception e) {
            Log.e("Router", "open: Can't find activity" + intent.getAction());
            CrashReport.postCatchedException(e);
        }
        return true;
    }

    /***
     * 跳转到通知设置界面
     */
    public static void jumpToOpenNotification(Context context) {
        Intent intent = new Intent();
        // From O onward the package goes in the platform's APP_PACKAGE extra. From Lollipop up to
        // O, the same action gets app_package and app_uid extras instead. Older versions open the
        // app details page. If the chosen Intent cannot start, general settings open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getPackageName();
            int uid = appInfo.uid;
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    public static void toAwardPage(Context context, String orderSN, String authMerName, String activityId) {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderSN);
        // "true" only when authMerName is non-empty and contains a fixed substring, otherwise
        // "false".
        param.put("isXiaoMi", String.valueOf(!TextUtils.isEmpty(authMerName) && authMerName.contains("小米")));
        param.put("authMerName", authMerName);
        param.put("merchantId", activityId);
        // addParam appends the pairs to BOOT_AWARD, and getLinkIntent routes the result by its
        // form: jy, pdf or web.
        context.startActivity(getLinkIntent(addParam(WebPage.BOOT_AWARD, param)));
    }

    /**
     * 给url添加参数
     */
    public static String addParam(String url, Map<String, String> param) {
        // Keys are appended raw and values pass through Uri.encode, in the map's iteration order.
        // Example: "a/b" with {id=5} gives "a/b?id=5", and "a/b?x=1" gives "a/b?x=1&id=5". A null
        // url or an empty map returns the url unchanged.
        if (url != null && param != null && !param.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                sb.append("&").append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
            }
            // Every pair was added with a leading "&"; without an existing query the first one becomes the "?".
            url += url.contains("?") ? sb.toString() : sb.toString().replaceFirst("&", "?");
        }
        return url;
    }

    /**
     * 向intent添加参数
     *
     * @param url    原始跳转连接
     */
    public static Intent setParam(Intent intent, String url) {
        // Only links containing '?' are parsed. Each pair becomes a String extra and overwrites
        // any existing extra with the same key.
        if (intent != null && url != null && url.contains("?")) {
            Map<String, String> param = getParameter(url);
            if (param == null || param.isEmpty()) return intent;
            Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * 解析URL上参数
     */
    public static Map<String, String> getParameter(String url) {
        // Always returns a non-null map, which is empty for an empty link. Only the text between
        // the first and second '?' is parsed, and a link without '?' is parsed whole as a query.
        Map<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        if (url.contains("?")) {
            url = url.split("\\?", -1)[1];
        }
        String[] arrSplit = url.split("\\&");
        for (String strSplit : arrSplit) {
            // Example: "x?a=1&b&a=2" gives a = "2" (a later duplicate wins) and b = "". A value
            // keeps only the text before a second '='. A trailing '?' yields one entry with an
            // empty key.
            String[] arrSplitEqual = strSplit.split("\\=");
            // 无值参数（如 "key=" 或 "key"）按空字符串处理
            map.put(arrSplitEqual[0], arrSplitEqual.length > 1 ? arrSplitEqual[1] : "");
        }
        return map;
    }
}
