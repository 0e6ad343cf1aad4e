// Stand-in for the Aliyun cloud push SDK (not served by any registry here): push receiver base.
// onReceive dispatches broadcasts of this intent format to the abstract callbacks:
//   action "com.alibaba.push.standin.NOTIFICATION"         -> onNotification(title, summary, extraMap)
//   action "com.alibaba.push.standin.NOTIFICATION_IN_APP"  -> onNotificationReceivedInApp(title, summary,
//                                                              extraMap, openType, openActivity, openUrl)
//   action "com.alibaba.push.standin.NOTIFICATION_REMOVED" -> onNotificationRemoved(messageId)
//   action "com.alibaba.push.standin.MESSAGE"              -> onMessage(CPushMessage(messageId, title, content))
//   action "com.alibaba.push.standin.NOTIFICATION_OPENED"  -> onNotificationOpened(title, summary, extraMap as JSON)
//   action "com.alibaba.push.standin.NOTIFICATION_CLICKED_NO_ACTION" -> onNotificationClickedWithNoAction(same)
// String extras: "title", "summary", "messageId", "content", "openActivity", "openUrl"; int extra
// "openType"; Bundle extra "extraMap" of String values (Map form, or a JSON object string for the
// opened/clicked callbacks). Other actions are ignored.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    private static final String PREFIX = "com.alibaba.push.standin.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null || !action.startsWith(PREFIX)) return;
        String title = intent.getStringExtra("title"), summary = intent.getStringExtra("summary");
        Map<String, String> extras = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("extraMap");
        if (bundle != null) for (String key : bundle.keySet()) extras.put(key, bundle.getString(key));
        switch (action.substring(PREFIX.length())) {
            case "NOTIFICATION":
                onNotification(context, title, summary, extras);
                break;
            case "NOTIFICATION_IN_APP":
                onNotificationReceivedInApp(context, title, summary, extras, intent.getIntExtra("openType", 1),
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                break;
            case "NOTIFICATION_REMOVED":
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            case "MESSAGE":
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
                        intent.getStringExtra("content")));
                break;
            case "NOTIFICATION_OPENED":
                onNotificationOpened(context, title, summary, new JSONObject(extras).toString());
                break;
            case "NOTIFICATION_CLICKED_NO_ACTION":
                onNotificationClickedWithNoAction(context, title, summary, new JSONObject(extras).toString());
                break;
            default:
                break;
        }
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);
}
