package com.quavora.artisan.db;

import java.util.List;

public interface NotificationDao {

    void insertNotifications(NotificationMessage... messages);

    int updateMessage(NotificationMessage... messages);

    void setAllNotificaitonReaded();

    void setAllMessageReaded();

    void setNotificationReadedById(String id);

    List<NotificationMessage> loadAllNotifications(int limit, int offset, final String userId);

    NotificationMessage getNotificationById(String id);

    List<NotificationMessage> getForceReadMessage(String userId, long time);

    List<NotificationMessage> getNotReadMessage(String userId);

    int countNotReadMessageNum(String userId);

    int countUnReadNotificationNum(String userId);

    int countUnReadNum(String userId);

}
