package com.quavora.artisan.receiver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavora.artisan.App;
import com.quavora.artisan.db.NotificationMessage;
import com.quavora.artisan.manager.OrderManager;
import com.quavora.artisan.response.vo.SendSmsVO;
import com.quavora.artisan.service.MessageService;
import com.quavora.artisan.utils.CalendarsUtils;
import com.quavora.artisan.utils.NotificationUtils;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventConsts.BaseEvent;
import com.quavora.common.manager.EventConsts.NotificationUnReadNum;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NotificationReceiver extends MessageReceiver {
    public Gson mGson = new Gson();

    /**
     * 推送通知的回调方法
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.id = extraMap.get("_ALIYUN_NOTIFICATION_ID_");
        notificationMessage.title = title;
        notificationMessage.summary = summary;
        notificationMessage.createTime = System.currentTimeMillis();
        notificationMessage.updateTime = System.currentTimeMillis();
        notificationMessage.action = extraMap.get("ACTION");
        notificationMessage.userId = ArtisanAccount.getInstance().getArtisanId();
        // 通知栏
        notificationMessage.notificationType = 1;
        notificationMessage.forceRead = Boolean.valueOf(extraMap.get("forceRead"));
        if (!TextUtils.isEmpty(extraMap.get("ORDER_ID"))) {
            notificationMessage.orderId = extraMap.get("ORDER_ID");
        }
        notificationMessage.content = extraMap.get("ORDER_EVENT_TYPE");
        App.getAppLike().getAppDatabase().notificationDao().insertNotifications(notificationMessage);

        // 发送短信
        if (extraMap.containsKey("SEND_SMS")) {
            String content = extraMap.get("SEND_SMS");
            if (content != null) {
                SendSmsVO vo = mGson.fromJson(content, SendSmsVO.class);
                if (vo != null && !TextUtils.isEmpty(vo.phone) && !TextUtils.isEmpty(vo.content)) {
                    PhoneUtils.sendSMS(App.getApp(), vo.phone, vo.content);
                }
            }
        }

        if (extraMap.containsKey("ORDER_EVENT_TYPE")) {
            // 工单相关的消息
            OrderManager.getInstance(context).sendOrderActionEvent(extraMap.get("ORDER_EVENT_TYPE"));
        } else if (extraMap.containsKey("ARTISAN_EVENT_TYPE")) {
            // 师傅相关的事件
            OrderManager.getInstance(context).sendArtisanActionEvent(extraMap.get("ARTISAN_EVENT_TYPE"));
        } else if (extraMap.containsKey("SEND_CUSTOMER_SIGN_NOTICE")) {
            // 客户签约服务工单成功通知
            BaseEvent<String> baseEvent = new EventConsts.CustomerSignServiceOrderSuccessEvent();
            baseEvent.setData(summary);
            EventManager.getInstance().post(baseEvent);
        } else if (extraMap.containsKey("TMALL_ENV_CONFIRM_SUCCESS") || extraMap.containsKey("TMALL_SIGN_NOTICE")) {
            // 天猫的操作成功通知
            BaseEvent<Object> baseEvent = new EventConsts.TmallOperateSuccessEvent();
            baseEvent.setData(notificationMessage.orderId);
            EventManager.getInstance().post(baseEvent);
        }


        if (extraMap.containsKey("VOICE")) {
            // 播放语音
            OrderManager.getInstance(context).play(extraMap.get("VOICE"));
        }

        if (extraMap.containsKey("SHOCK_EVENT")) {
            try {
                long shock = Long.parseLong(extraMap.get("SHOCK_EVENT"));
                if (300 <= shock && shock < 5000) {
                    SystemUtils.vibrate(shock);
                }
            } catch (Exception ignored) {
            }
        }

        if (extraMap.containsKey("CALENDAR")) {
            // 添加日历事件
            settingCalendarEvent(extraMap.get("CALENDAR"), summary,context);
        }

    }

    /**
     * 设置日历事件
     *
     * @param type    日历类型
     * @param summary 通知消息
     */
    public final void settingCalendarEvent(String type, String summary, Context context) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if ("SPARE_PARTS_SEND_BACK_DEDUCT_WARNING".equals(type)) {
                Calendar startTime = Calendar.getInstance();
                startTime.add(Calendar.MINUTE, 2);
                Calendar endTime = Calendar.getInstance();
                CalendarUtils.clearHour(endTime);
                endTime.add(Calendar.HOUR_OF_DAY, 18);
                String title = "示例应用," + summary;
                String description = "旧件寄回通道关闭预警";
                CalendarsUtils.addCalendarEvent(context, title, description, startTime.getTimeInMillis(), endTime.getTimeInMillis(), 1);
            } else if (type.contains("CONTACT_CUSTOMER_IN_TIME")) {
                String contactTime = type.substring(type.lastIndexOf("_") + 1, type.length());
                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                CalendarUtils.clearHour(endTime);
                endTime.add(Calendar.HOUR_OF_DAY, 12);
                String title = "示例应用,请及时联系客户";
                String description = "您有笔工单需要在" + contactTime + "前联系客户，请打开示例应用查看详情。";
                CalendarsUtils.addCalendarEvent(context, title, description, startTime.getTimeInMillis(), endTime.getTimeInMillis(), 1);
            } else if (type.contains("WAITING_SERVE_TIME_OUT")) {
                String contactTime = type.substring(type.lastIndexOf("_") + 1, type.length());
                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                CalendarUtils.clearHour(endTime);
                endTime.add(Calendar.HOUR_OF_DAY, 12);
                String title = "示例应用,请准时上门";
                String description = "您有笔工单需要在" + contactTime + "上门，请打开示例应用查看详情。";
                CalendarsUtils.addCalendarEvent(context, title, description, startTime.getTimeInMillis(), endTime.getTimeInMillis(), 1);
            }
        } catch (Exception e) {
            ToastUtils.toast(e.getMessage());
        }


    }


    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" +
                openUrl);
    }

    /**
     * 当取消推送时回调
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e("MyMessageReceiver", "onNotificationRemoved");
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:"
                + cPushMessage.getContent());
        NotificationMessage notify;
        try {
            notify = mGson.fromJson(cPushMessage.getContent(), NotificationMessage.class);
        } catch (Exception ignore) {
            return;
        }
        notify.userId = ArtisanAccount.getInstance().getArtisanId();
        notify.notificationType = 2;
        App.getAppLike().getAppDatabase().notificationDao().insertNotifications(notify);
        EventManager.getInstance().post(new NotificationUnReadNum());
        NotificationUtils.showNormalNotification(cPushMessage.hashCode(),
                notify.title,
                notify.summary,
                MessageService.getClickedIntent(context, notify.action, cPushMessage),
                MessageService.getRemovedIntent(context, cPushMessage));
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {

        Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Map<String, String> extra = null;
        try {
            extra = mGson.fromJson(extraMap, type);
        } catch (Exception ignore) {
        }
        if (extra != null) {
            // 执行跳转
            App.getAppLike().getAppDatabase().notificationDao().setNotificationReadedById(extra.get("_ALIYUN_NOTIFICATION_ID_"));
            Router.open(extra.get("ACTION"));
        }
    }

    /**
     * 无动作通知点击回调
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }
}
