package com.quavora.artisan.db;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.quavora.artisan.App;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.Router;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public int getNotificationId;
    public String id;
    public String title;
    public String summary;
    public String content;
    public String orderId;
    public long createTime;
    public long updateTime;
    public String action;
    public String userId;
    public boolean forceRead;
    public boolean read;
    public int notificationType;

    public ObservableBoolean readObs = new ObservableBoolean();

    public boolean actionValid() {
        return !TextUtils.isEmpty(action);
    }

    public void onActionClicked(View view) {
        read = true;
        // refresh the observable so bound views show the read state
        getReadObs();
        App.getAppLike().getAppDatabase().notificationDao().setNotificationReadedById(id);
        if (actionValid()) {
            Router.open(action);
        }
    }

    public String getTime() {
        return DataUtils.format(createTime);
    }

    public ObservableBoolean getReadObs() {
        readObs.set(read);
        return readObs;
    }
}
