package com.quavora.artisan.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract NotificationDao notificationDao();
}
