package com.quavora.artisan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile NotificationDao _notificationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_notification_message` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `title` TEXT, `summary` TEXT, `content` TEXT, `order_id` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `action` TEXT, `userId` TEXT, `forceRead` INTEGER NOT NULL, `read` INTEGER NOT NULL, `notification_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e452709688cfd619b0e629f915580e8b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_notification_message`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTmessageNotification = new HashMap<String, TableInfo.Column>(13);
        _columnsTmessageNotification.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1));
        _columnsTmessageNotification.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTmessageNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTmessageNotification.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsTmessageNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTmessageNotification.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0));
        _columnsTmessageNotification.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsTmessageNotification.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsTmessageNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0));
        _columnsTmessageNotification.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTmessageNotification.put("forceRead", new TableInfo.Column("forceRead", "INTEGER", true, 0));
        _columnsTmessageNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
        _columnsTmessageNotification.put("notification_type", new TableInfo.Column("notification_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmessageNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmessageNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmessageNotification = new TableInfo("t_notification_message", _columnsTmessageNotification, _foreignKeysTmessageNotification, _indicesTmessageNotification);
        final TableInfo _existingTmessageNotification = TableInfo.read(_db, "t_notification_message");
        if (! _infoTmessageNotification.equals(_existingTmessageNotification)) {
          throw new IllegalStateException("Migration didn't properly handle t_notification_message(com.quavora.artisan.db.NotificationMessage).\n"
                  + " Expected:\n" + _infoTmessageNotification + "\n"
                  + " Found:\n" + _existingTmessageNotification);
        }
      }
    }, "e452709688cfd619b0e629f915580e8b", "7570008f7e4e395dc259ebf6c1ed8878");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_notification_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_notification_message");
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
