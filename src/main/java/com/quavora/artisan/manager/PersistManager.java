/*
 * Keeps a set of notification message ids in SpUtil as one comma-separated string under
 * notification_ids. New ids are appended without duplicates, and delete removes ids and drops the
 * key once nothing remains.
 */
package com.quavora.artisan.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavora.common.utils.SpUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 统一管理IO操作
 */

public class PersistManager {

    private static final Gson mGson = new Gson();

    /**
     * Example: stored "a,b" plus "c" becomes "a,b,c", and adding "b" again leaves it unchanged.
     * With nothing stored, the id alone is saved.
     */
    public static void saveNotificationId(String messageId) {
        String localResultIds = SpUtil.findString("notification_ids");
        if (!TextUtils.isEmpty(localResultIds)) {
            Set<String> intents = new HashSet<>();
            intents.addAll(Arrays.asList(localResultIds.split(",")));
            if (intents.contains(messageId)) {
                return;
            } else {
                messageId = localResultIds + "," + messageId;
            }
        }
        SpUtil.save("notification_ids", messageId);
    }

    public static void deleteNotification(String messageId) {
        String localResultIds = SpUtil.findString("notification_ids");
        if (TextUtils.isEmpty(localResultIds)) {
            return;
        }
        // Every matching entry is removed and the trailing comma is trimmed, so stored "a,b" minus
        // "a" saves "b". If no entries remain, the key is deleted.
        String[] intents = localResultIds.split(",");
        String newValue = "";
        for (int i = 0; i < intents.length; i++) {
            if (!intents[i].equals(messageId)) {
                newValue = newValue + intents[i] + ",";
            }
        }
        if (newValue.equals("")) {
            SpUtil.delete("notification_ids");
        } else {
            SpUtil.save("notification_ids", newValue.substring(0, newValue.length() - 1));
        }
    }
}
