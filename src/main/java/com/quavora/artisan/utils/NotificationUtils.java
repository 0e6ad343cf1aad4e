/*
 * Creates the notification channels and builds notifications on them. Channel "1214" has low
 * importance and carries the ongoing notification, while "1215" and "1216" are high-importance
 * channels with lights, badges and vibration. On API 26 and up, each builder first creates the
 * channels it uses, because a notification posted to a missing channel is not shown. Re-creating
 * an existing ID can change only its name, its description and, within limits, lower its
 * importance. Other settings changed here need a new ID on devices that already have the channel.
 */
package com.quavora.artisan.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.MainActivity;

public class NotificationUtils {

    /**
     * 常驻通知Channel
     */
    @TargetApi(26)
    public static void createResidentChannel() {
        // IMPORTANCE_LOW shows the notification without sound or a heads-up popup; lights and
        // badge are off as well.
        NotificationChannel notificationChannel = new NotificationChannel("1214", "常驻通知",
                NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(false);
        notificationChannel.setShowBadge(false);
        NotificationManager notificationManager = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @TargetApi(26)
    public static void createNormalChannel() {
        NotificationChannel notificationChannel = new NotificationChannel("1215", "普通通知",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        // The pattern alternates off and on times in milliseconds, starting with a delay: wait
        // 200, vibrate 200, wait 200.
        notificationChannel.setVibrationPattern(new long[]{200, 200, 200});
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @TargetApi(26)
    public static void createMessageChannel() {
        NotificationChannel notificationChannel = new NotificationChannel("1216", "消息通知",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{200, 200, 200});
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Posting with an id already on screen replaces that notification. Either intent may be null
     * and is then skipped. setAutoCancel removes the notification when it is tapped.
     */
    public static void showNormalNotification(int id, String title, String content, PendingIntent contentIntent, PendingIntent deleteIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNormalChannel();
            NotificationUtils.createMessageChannel();
        }
        // Posts on channel "1216", created just above on API 26 and up; older versions ignore the
        // channel ID.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getApp(), "1216");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.getApp().getResources(), R.mipmap.ic_launcher));
        builder.setColor(App.getApp().getResources().getColor(R.color.base_blue));
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        NotificationManager notificationManager = NotificationUtils.getNotificationManager();
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
        }
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds the notification but does not post it; the caller picks the id. setOnlyAlertOnce
     * keeps later updates under the same id from alerting again.
     */
    public static Notification getResidentNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createResidentChannel();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getApp(), "1214");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(App.getApp().getResources(), R.mipmap.ic_launcher));
        builder.setColor(App.getApp().getResources().getColor(R.color.white));
        builder.setContentTitle("匠云师傅");
        builder.setContentText("为您持续推送工单");
        builder.setOnlyAlertOnce(true);
        Intent mainIntent = new Intent(App.getApp(), MainActivity.class);
        // Apps targeting API 31 and up must state mutability when creating a PendingIntent.
        // Request code 0 with the same intent makes repeated calls reuse one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getApp(), 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        return builder.build();
    }

}
