/*
 * Static wrapper over the cloud push SDK. It registers the device and the phone-maker channels,
 * binds and unbinds accounts and device tags, and reads the device id. Every method after init
 * gets the service from PushServiceFactory, so init must have run first. The SDK results are only
 * logged, and callers get no outcome back.
 */
package com.quavora.artisan.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.quavora.artisan.R;

public class PushService {

    /**
     * PushServiceFactory.init must come before getCloudPushService. The notification icon is set
     * before registration starts, and registration finishes asynchronously.
     */
    public static void init(Application application) {
        // 初始化sdk
        PushServiceFactory.init(application);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setNotificationSmallIcon(R.mipmap.ic_notification);
        pushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("PushService", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("PushService", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        //小米厂商通道配置
        MiPushRegister.register(application, "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY");
        //华为厂商通道配置
        HuaWeiRegister.register(application);
    }

    /**
     * 绑定账户
     */
    public static void bindAccount(String deliverId){
        // A null or empty id is skipped silently.
        if (!TextUtils.isEmpty(deliverId)){
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // Asynchronous; the result only reaches the log.
            pushService.bindAccount(deliverId, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.v("bind account success", response + "");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.v("bind account failed", errorCode + errorMessage);
                }
            });
        }
    }

    /**
     * 解绑账户
     */
    public static void unBindAccount(){
        // Takes no id and removes whatever account is bound; logout calls it before tagging the
        // city.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.v("unbind account success", response + "");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.v("unbind account failed", errorCode + errorMessage);
            }
        });
    }


    /**
     * 绑定标签
     */
    public static void bindTag(String tag){
        // Empty tags are skipped, such as the "" city id before a location fix.
        if (!TextUtils.isEmpty(tag)){
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // 1: 设备标签
            pushService.bindTag(1, new String[]{tag}, null, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.v("bind tag", "success" + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.v("bind tag", "failed" + errorCode + errorMessage);
                }
            });
        }
    }

    /**
     * 解绑标签
     */
    public static void unBindTag(String tag){
        if (!TextUtils.isEmpty(tag)){
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // Uses target type 1, as bindTag does, so it removes a tag bound there.
            pushService.unbindTag(1, new String[]{tag}, null, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.v("bind tag", "success" + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.v("bind tag", "failed" + errorCode + errorMessage);
                }
            });
        }
    }

    /**
     * 获取设备Id
     */
    public static String getDeviceId(){
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Returns the SDK's value as-is, with no check.
        String deviceId = pushService.getDeviceId();
        return deviceId;
    }
}
