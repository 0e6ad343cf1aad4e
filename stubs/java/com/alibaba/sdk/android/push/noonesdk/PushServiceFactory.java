// Stand-in for the Aliyun cloud push SDK (not served by any registry here): service factory. The
// service works locally: register() creates a random device id once and keeps it in the
// SharedPreferences file "alicloud_push_standin"; account and tags are kept in memory. Callbacks run
// synchronously on the calling thread. No connection to the Aliyun push servers is made.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Application application) {
        SERVICE.load(application);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private SharedPreferences prefs;
        private String deviceId;
        private String account;
        private String phoneNumber;
        private int smallIcon;
        private final Map<Integer, Set<String>> tags = new HashMap<>();

        synchronized void load(Context context) {
            if (context == null || prefs != null) return;
            prefs = context.getSharedPreferences("alicloud_push_standin", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            String id;
            synchronized (this) {
                load(context);
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                    if (prefs != null) prefs.edit().putString("device_id", deviceId).apply();
                }
                id = deviceId;
            }
            if (callback != null) callback.onSuccess(id);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            String error = null;
            synchronized (this) {
                if (deviceId == null) error = "register() has not succeeded";
                else if (account == null || account.isEmpty()) error = "account is empty";
                else this.account = account;
            }
            done(callback, error, account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old;
            synchronized (this) {
                old = account;
                account = null;
                tags.remove(2);
            }
            done(callback, deviceId == null ? "register() has not succeeded" : null, old);
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            String error = check(target, tags);
            if (error == null) synchronized (this) {
                Set<String> set = this.tags.get(target);
                if (set == null) this.tags.put(target, set = new LinkedHashSet<>());
                set.addAll(Arrays.asList(tags));
            }
            done(callback, error, Arrays.toString(tags));
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            String error = check(target, tags);
            if (error == null) synchronized (this) {
                Set<String> set = this.tags.get(target);
                if (set != null) set.removeAll(Arrays.asList(tags));
            }
            done(callback, error, Arrays.toString(tags));
        }

        @Override
        public void bindPhoneNumber(String phoneNumber, CommonCallback callback) {
            String error = null;
            synchronized (this) {
                if (deviceId == null) error = "register() has not succeeded";
                else this.phoneNumber = phoneNumber;
            }
            done(callback, error, phoneNumber);
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void setNotificationSmallIcon(int iconId) {
            smallIcon = iconId;
        }

        private synchronized String check(int target, String[] tags) {
            if (deviceId == null) return "register() has not succeeded";
            if (target < 1 || target > 3) return "unknown target " + target;
            if (target == 2 && account == null) return "no account bound";
            if (tags == null || tags.length == 0) return "no tags";
            return null;
        }

        private static void done(CommonCallback callback, String error, String response) {
            if (callback == null) return;
            if (error == null) callback.onSuccess(response);
            else callback.onFailed("STANDIN_ERROR", error);
        }
    }
}
