/*
 * Sends text messages through the platform SmsManager and turns call-log rows into CallLogInfo
 * objects. sendSMS splits the text into parts and sends them as one multipart message. It attaches
 * sent and delivered PendingIntents from SMSBroadcastReceiver, adding the order id to the sent
 * intents when one is given. getRecentCallLogs queries the call-log provider and passes the cursor
 * to getCallLogFromCursor for conversion.
 */
package com.quavora.artisan.utils;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.SmsManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quavora.artisan.entrty.callLog.CallLogInfo;
import com.quavora.artisan.receiver.SMSBroadcastReceiver;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhoneUtils {

    /**
     * 发送短信
     */
    public static void sendSMS(Context context, String phoneNum, String content) {
        // Without an order id, the sent intents are built by the overload that takes no order id.
        sendSMS(context, phoneNum, content, null);
    }

    public static void sendSMS(Context context, String phoneNum, String content, String orderId) {

        // Permission is checked before the inputs, so a missing SEND_SMS permission shows a toast
        // even for an empty number. Empty inputs then return with no message.
        if (!PermissionUtils.isGrant(context, Manifest.permission.SEND_SMS)) {
            ToastUtils.toast("请开启短信权限");
            return;
        }

        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(content)) return;

        SmsManager smsManager = null;
        // Starts as an empty list so the catch loop always has something to iterate, even if
        // divideMessage threw.
        ArrayList<String> messageArray = new ArrayList<>();

        try {
            // 初始化SmsManager
            smsManager = SmsManager.getDefault();
            // 自动处理短信分页发送,返回一个拆分好的短信list
            messageArray = smsManager.divideMessage(content);

            // 创建短信已发送的intent
            int count = messageArray.size();
            // count makes one PendingIntent per part, because sendMultipartTextMessage pairs
            // intents with parts by index; text split into 3 parts gets 3 sent and 3 delivered
            // intents.
            ArrayList<PendingIntent> sentIntents;

            if (!TextUtils.isEmpty(orderId)) {
                sentIntents = SMSBroadcastReceiver.getSendPendingIntent(count, 200, orderId);
            } else {
                sentIntents = SMSBroadcastReceiver.getSendPendingIntent(count, 200);
            }
            // 创建短信已送达的intent
            ArrayList<PendingIntent> deliverIntents = SMSBroadcastReceiver.getDeliveredIntent(count, 200);

            smsManager.sendMultipartTextMessage(phoneNum, null, messageArray, sentIntents, deliverIntents);

        } catch (Exception e) {
            // 上报错误
            CrashReport.postCatchedException(e);

            // 失败后直接发送短信
            for (String content1 : messageArray) {
                // In this fallback each part goes out as a separate message with no sent or
                // delivered intents, so SMSBroadcastReceiver gets no report for it.
                smsManager.sendTextMessage(phoneNum, null, content1, null, null);
            }
        }
    }


    /**
     * 获取用户电话号码最近通话记录
     */
    public static List<CallLogInfo> getRecentCallLogs(Context activity, String num, int minutes) {
        // Without READ_CALL_LOG this returns null rather than an empty list, so callers must
        // handle both.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The LIKE pattern has a wildcard on each side, so num "8000" matches "13800138000". With
        // minutes 10 the lower bound is now minus 600000 ms.
        String selection = CallLog.Calls.NUMBER + " LIKE ? AND " + CallLog.Calls.DATE + ">=?";
        String[] selectionArgs = {"%" + num + "%", String.valueOf(System.currentTimeMillis() - minutes * 60 * 1000)};//模糊查询筛选手机号

        Cursor cursor = activity.getContentResolver()
                .query(CallLog.Calls.CONTENT_URI, null, selection, selectionArgs,
                        CallLog.Calls.DEFAULT_SORT_ORDER);//筛选后,按时间日期的新旧顺序排序

        // The resolver can return a null cursor, and getCallLogFromCursor turns that into an empty
        // list.
        return getCallLogFromCursor(cursor);
    }

    /**
     * 获取通话记录
     */
    public static List<CallLogInfo> getCallLogFromCursor(Cursor cursor) {

        // Never returns null: a null or empty cursor gives an empty list. A non-null cursor is
        // closed here.
        List<CallLogInfo> logDetails = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int index = 0; index < cursor.getCount(); index++) {
                // Each row is reached by its absolute index, so the loop reads rows 0 to count-1
                // in the provider's sort order.
                cursor.moveToPosition(index);
                long date = cursor.getLong(cursor
                        .getColumnIndex(CallLog.Calls.DATE)); // 通话日期
                String number = cursor.getString(cursor
                        .getColumnIndex(CallLog.Calls.NUMBER)); // 电话号码
                // 通话类型：1呼入2呼出3未接
                int type = cursor.getInt(cursor
                        .getColumnIndex(CallLog.Calls.TYPE));

                String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));

                long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));

                CallLogInfo info = new CallLogInfo();
                info.setId(id);
                info.setNumber(number);
                info.setName(name);
                info.setDuration(duration);
                // An empty cached contact name is replaced by the number, so every entry has a
                // name to display.
                if (name == null || "".equals(name)) {
                    info.setName(number);
                }
                info.setType(type);
                // The time is kept both as epoch milliseconds and as a Date built from the same
                // value.
                info.setTime(date);
                info.setDateTime(new Date(date));
                logDetails.add(info);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return logDetails;
    }
}
