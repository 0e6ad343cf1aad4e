// Stand-in for the Aliyun cloud push SDK (not served by any registry here): the push service API.
// Obtain it from noonesdk.PushServiceFactory.getCloudPushService().
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    /** target: 1 = device, 2 = account (needs a bound account), 3 = alias. */
    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);

    void bindPhoneNumber(String phoneNumber, CommonCallback callback);

    String getDeviceId();

    void setNotificationSmallIcon(int iconId);
}
