package com.quavora.artisan.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.quavora.artisan.utils.NotificationUtils;
import com.quavora.artisan.utils.Router;

/**
 * 消息服务：以常驻通知保持前台，使推送通道不被回收；也接收推送通知的点击与移除
 */
public class MessageService extends Service {

    public static final String ACTION_CLICKED = "MessageService.CLICKED";
    public static final String ACTION_REMOVED = "MessageService.REMOVED";

    /**
     * Started from the splash screen, at boot and by the periodic job; a running service just
     * gets the start command again.
     */
    public static void start(Context context) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, MessageService.class));
        } catch (IllegalStateException e) {
            // Android 12+ refuses a foreground start from the background; the next start retries.
            Log.w("MessageService", "start refused: " + e.getMessage());
        }
    }

    /**
     * Tapping the notification opens the message's action page (Router.open).
     */
    public static PendingIntent getClickedIntent(Context context, String action, CPushMessage message) {
        Intent it = new Intent(context, MessageService.class).setAction(ACTION_CLICKED)
                .putExtra("ACTION", action);
        return PendingIntent.getService(context, message.hashCode(), it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Swiping the notification away only restarts (keeps) the service and logs the message id.
     */
    public static PendingIntent getRemovedIntent(Context context, CPushMessage message) {
        Intent it = new Intent(context, MessageService.class).setAction(ACTION_REMOVED).putExtra("MESSAGE_ID", message.getMessageId());
        return PendingIntent.getService(context, message.hashCode(), it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(1214, NotificationUtils.getResidentNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLICKED.equals(intent.getAction())) {
            Router.open(intent.getStringExtra("ACTION"));
        } else if (intent != null && ACTION_REMOVED.equals(intent.getAction())) {
            Log.d("MessageService", "notification removed: " + intent.getStringExtra("MESSAGE_ID"));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
