package com.quavora.artisan.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfNotificationMessage;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationMessage;

  public final SharedSQLiteStatement __preparedStmtOfSetAllNotificaitonReaded;

  public final SharedSQLiteStatement __preparedStmtOfSetAllMessageReaded;

  public final SharedSQLiteStatement __preparedStmtOfSetNotificationReadedById;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationMessage = new EntityInsertionAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_notification_message`(`notification_id`,`id`,`title`,`summary`,`content`,`order_id`,`create_time`,`update_time`,`action`,`userId`,`forceRead`,`read`,`notification_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        stmt.bindLong(1, value.getNotificationId);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.orderId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderId);
        }
        stmt.bindLong(7, value.createTime);
        stmt.bindLong(8, value.updateTime);
        if (value.action == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.action);
        }
        if (value.userId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userId);
        }
        final int _tmp;
        _tmp = value.forceRead ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.read ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.notificationType);
      }
    };
    this.__updateAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_notification_message` SET `notification_id` = ?,`id` = ?,`title` = ?,`summary` = ?,`content` = ?,`order_id` = ?,`create_time` = ?,`update_time` = ?,`action` = ?,`userId` = ?,`forceRead` = ?,`read` = ?,`notification_type` = ? WHERE `notification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationMessage value) {
        stmt.bindLong(1, value.getNotificationId);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.orderId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderId);
        }
        stmt.bindLong(7, value.createTime);
        stmt.bindLong(8, value.updateTime);
        if (value.action == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.action);
        }
        if (value.userId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userId);
        }
        final int _tmp;
        _tmp = value.forceRead ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.read ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.notificationType);
        stmt.bindLong(14, value.getNotificationId);
      }
    };
    this.__preparedStmtOfSetAllNotificaitonReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_notification_message SET read = 1 where read = 0 and notification_type = 1 and not forceRead";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllMessageReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_notification_message SET read = 1 where read = 0 and notification_type = 2 and not forceRead";
        return _query;
      }
    };
    this.__preparedStmtOfSetNotificationReadedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_notification_message SET read = 1 where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNotifications(NotificationMessage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMessage(NotificationMessage... messages) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfNotificationMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllNotificaitonReaded() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllNotificaitonReaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllNotificaitonReaded.release(_stmt);
    }
  }

  @Override
  public void setAllMessageReaded() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllMessageReaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllMessageReaded.release(_stmt);
    }
  }

  @Override
  public void setNotificationReadedById(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotificationReadedById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNotificationReadedById.release(_stmt);
    }
  }

  @Override
  public List<NotificationMessage> loadAllNotifications(int limit, int offset, final String userId) {
    final String _sql = "SELECT * FROM t_notification_message where userId=? and notification_type = 1 order by create_time desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = __entityCursorConverter_comQuavoraArtisanDbNotificationMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationMessage getNotificationById(String id) {
    final String _sql = "SELECT * FROM t_notification_message where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final NotificationMessage _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comQuavoraArtisanDbNotificationMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationMessage> getForceReadMessage(String userId, long time) {
    final String _sql = "SELECT * FROM t_notification_message where userId=? and not read and forceRead and create_time > ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = __entityCursorConverter_comQuavoraArtisanDbNotificationMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationMessage> getNotReadMessage(String userId) {
    final String _sql = "SELECT * FROM t_notification_message where userId=? and notification_type = 2 and not read";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationMessage _item;
        _item = __entityCursorConverter_comQuavoraArtisanDbNotificationMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countNotReadMessageNum(String userId) {
    final String _sql = "SELECT count(*) FROM t_notification_message where userId=? and notification_type = 2 and not read";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnReadNotificationNum(String userId) {
    final String _sql = "SELECT count(*) FROM t_notification_message where userId=? and notification_type = 1 and not read";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnReadNum(String userId) {
    final String _sql = "SELECT count(*) FROM t_notification_message where userId=? and not read";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public final NotificationMessage __entityCursorConverter_comQuavoraArtisanDbNotificationMessage(
      Cursor cursor) {
    final int _cindex_getNotificationId = cursor.getColumnIndex("notification_id");
    final int _cindex_id = cursor.getColumnIndex("id");
    final int _cindex_title = cursor.getColumnIndex("title");
    final int _cindex_summary = cursor.getColumnIndex("summary");
    final int _cindex_content = cursor.getColumnIndex("content");
    final int _cindex_orderId = cursor.getColumnIndex("order_id");
    final int _cindex_createTime = cursor.getColumnIndex("create_time");
    final int _cindex_updateTime = cursor.getColumnIndex("update_time");
    final int _cindex_action = cursor.getColumnIndex("action");
    final int _cindex_userId = cursor.getColumnIndex("userId");
    final int _cindex_forceRead = cursor.getColumnIndex("forceRead");
    final int _cindex_read = cursor.getColumnIndex("read");
    final int _cindex_notificationType = cursor.getColumnIndex("notification_type");

    final NotificationMessage _item;
    _item = new NotificationMessage();
    if (_cindex_getNotificationId != -1) {
      final int _tmpGetNotificationId;
      _tmpGetNotificationId = cursor.getInt(_cindex_getNotificationId);
      _item.getNotificationId = _tmpGetNotificationId;
    }

    if (_cindex_id != -1) {
      final String _tmpId;
      _tmpId = cursor.getString(_cindex_id);
      _item.id = _tmpId;
    }

    if (_cindex_title != -1) {
      final String _tmpTitle;
      _tmpTitle = cursor.getString(_cindex_title);
      _item.title = _tmpTitle;
    }

    if (_cindex_summary != -1) {
      final String _tmpSummary;
      _tmpSummary = cursor.getString(_cindex_summary);
      _item.summary = _tmpSummary;
    }

    if (_cindex_content != -1) {
      final String _tmpContent;
      _tmpContent = cursor.getString(_cindex_content);
      _item.content = _tmpContent;
    }

    if (_cindex_orderId != -1) {
      final String _tmpOrderId;
      _tmpOrderId = cursor.getString(_cindex_orderId);
      _item.orderId = _tmpOrderId;
    }

    if (_cindex_createTime != -1) {
      final long _tmpCreateTime;
      _tmpCreateTime = cursor.getLong(_cindex_createTime);
      _item.createTime = _tmpCreateTime;
    }

    if (_cindex_updateTime != -1) {
      final long _tmpUpdateTime;
      _tmpUpdateTime = cursor.getLong(_cindex_updateTime);
      _item.updateTime = _tmpUpdateTime;
    }

    if (_cindex_action != -1) {
      final String _tmpAction;
      _tmpAction = cursor.getString(_cindex_action);
      _item.action = _tmpAction;
    }

    if (_cindex_userId != -1) {
      final String _tmpUserId;
      _tmpUserId = cursor.getString(_cindex_userId);
      _item.userId = _tmpUserId;
    }

    if (_cindex_forceRead != -1) {
      final boolean _tmpForceRead;
      final int _tmp;
      _tmp = cursor.getInt(_cindex_forceRead);
      _tmpForceRead = _tmp != 0;
      _item.forceRead = _tmpForceRead;
    }

    if (_cindex_read != -1) {
      final boolean _tmpRead;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cindex_read);
      _tmpRead = _tmp_1 != 0;
      _item.read = _tmpRead;
    }

    if (_cindex_notificationType != -1) {
      final int _tmpNotificationType;
      _tmpNotificationType = cursor.getInt(_cindex_notificationType);
      _item.notificationType = _tmpNotificationType;
    }

    return _item;
  }
}
