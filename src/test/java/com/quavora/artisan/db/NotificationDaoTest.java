package com.quavora.artisan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    private AppDatabase db;
    private NotificationDao dao;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "artisan.db")
                .allowMainThreadQueries().build();
        dao = db.notificationDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static NotificationMessage message(String id, String userId, int type, boolean forceRead) {
        NotificationMessage m = new NotificationMessage();
        m.id = id;
        m.userId = userId;
        m.title = "title " + id;
        m.notificationType = type;
        m.forceRead = forceRead;
        m.createTime = 1000;
        return m;
    }

    @Test
    public void insertedMessagesAreUnreadUntilMarkedRead() {
        dao.insertNotifications(message("m1", "u1", 2, false), message("m2", "u1", 2, false),
                message("n1", "u1", 1, false), message("x1", "u2", 2, false));

        List<NotificationMessage> unread = dao.getNotReadMessage("u1");
        assertEquals(2, unread.size());
        assertEquals("u1", unread.get(0).userId);
        assertEquals(3, dao.countUnReadNum("u1"));

        dao.setNotificationReadedById("m1");
        assertTrue(dao.getNotificationById("m1").read);
        assertEquals("title m1", dao.getNotificationById("m1").title);
        assertEquals(1, dao.countNotReadMessageNum("u1"));
        assertEquals(1, dao.countUnReadNotificationNum("u1"));
        assertEquals(1, dao.countNotReadMessageNum("u2"));
    }

    @Test
    public void markAllReadLeavesForceReadMessages() {
        dao.insertNotifications(message("m1", "u1", 2, false), message("f1", "u1", 2, true));

        dao.setAllMessageReaded();

        assertEquals(1, dao.countNotReadMessageNum("u1"));
        List<NotificationMessage> force = dao.getForceReadMessage("u1", 0);
        assertEquals("f1", force.get(0).id);
        assertFalse(force.get(0).read);
    }
}
