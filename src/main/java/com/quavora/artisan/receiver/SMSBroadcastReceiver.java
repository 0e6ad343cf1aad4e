/*
 * Builds PendingIntent lists that report SMS send and delivery results back to this receiver, and
 * handles the send result when it arrives. Callers take lists from the static builders. The
 * platform later broadcasts the matching action, and onReceive shows a toast. On a failed send
 * tagged with an order id, it may also resend the appointment message once.
 */
package com.quavora.artisan.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavora.artisan.App;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_BASE = SMSBroadcastReceiver.class.getName();
    private static final String ACTION_SEND_SMS = ACTION_BASE + ".ACTION_SEND_SMS";
    private static final String ACTION_DELIVERED_SMS = ACTION_BASE + ".ACTION_DELIVERED_SMS";

    public static ArrayList<PendingIntent> getSendPendingIntent(int size, int RECEIVER_REQUEST_CODE) {
        Intent intent = new Intent(ACTION_SEND_SMS);
        intent.setPackage(App.getApp().getPackageName());
        ArrayList<PendingIntent> paryIntents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each pass uses an equal intent and the same request code, so getBroadcast returns
            // one PendingIntent and the list repeats it size times; size 0 gives an empty list.
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(App.getApp(), RECEIVER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            paryIntents.add(mPendingIntent);
        }
        return paryIntents;
    }

    public static ArrayList<PendingIntent> getSendPendingIntent(int size, int RECEIVER_REQUEST_CODE, String data) {
        Intent intent = new Intent(ACTION_SEND_SMS);
        intent.setPackage(App.getApp().getPackageName());
        // Extras don't make intents differ, so under FLAG_UPDATE_CURRENT a later call with this
        // request code overwrites the data in PendingIntents already handed out.
        intent.putExtra("data", data);
        ArrayList<PendingIntent> paryIntents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(App.getApp(), RECEIVER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            paryIntents.add(mPendingIntent);
        }
        return paryIntents;
    }

    public static ArrayList<PendingIntent> getDeliveredIntent(int size, int RECEIVER_REQUEST_CODE) {
        Intent intent = new Intent(ACTION_DELIVERED_SMS);
        intent.setPackage(App.getApp().getPackageName());
        ArrayList<PendingIntent> paryIntents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Flag 0 keeps an existing matching PendingIntent unchanged.
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(App.getApp(), RECEIVER_REQUEST_CODE, intent, 0);
            paryIntents.add(mPendingIntent);
        }
        return paryIntents;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SEND_SMS.equals(intent.getAction())) {
            if (getResultCode() == Activity.RESULT_OK) {
                ToastUtils.toast("短信发送成功");
            } else {
                ToastUtils.toast("短信发送失败!code:" + getResultCode());
                String orderId = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(orderId)) {
                    // For orderId 42 the key is sendAppointOrderId42, and only a non-empty stored
                    // value leads to a resend.
                    String key = "sendAppointOrderId" + orderId;
                    String value = SpUtil.findString(key);
                    if (!TextUtils.isEmpty(value)) {
                        // Deleting the key first means another failure for the same order finds
                        // nothing and does not resend again.
                        SpUtil.delete(key);
                        MessageAction.sendAppointMessage(orderId);
                    }
                }
            }
        } else if (ACTION_DELIVERED_SMS.equals(intent.getAction())) {
        }
    }
}
