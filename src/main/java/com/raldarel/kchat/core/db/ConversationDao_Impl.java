/*
 * Moves ConversationEntity rows in and out of the conversation table through one shared
 * RoomDatabase. Whole-row writes go through an insertion adapter and an update adapter keyed on
 * _id. Single-column updates and the delete use reusable shared statements that bind through
 * bindId and commit through executeUpdate. Reads build a RoomSQLiteQuery and turn whole rows into
 * entities in queryList, or read one or two columns straight from the cursor. Every acquired
 * statement or query is released in a finally block, so pooled objects go back even when execution
 * throws.
 */
package com.raldarel.kchat.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The implementation of ConversationDao, written in the shape of Room's generated code (the build
 * runs no annotation processor). Table conversation, one row per (type, id); members is stored as
 * JSON text through CommonConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // The database that every statement and query here runs against; every write is wrapped in its
  // beginTransaction and endTransaction calls.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a constraint conflict throws out of insert or insertAll before
  // setTransactionSuccessful, and their transaction is rolled back.
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // Rewrites every column of the row whose _id matches the entity, _id included.
  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __updateAdapterOfConversationEntity;

  // Each shared statement is handed out by acquire and must go back through release; executeUpdate
  // does the release for all of them.
  private final SharedSQLiteStatement __preparedStmtOfSetDraft;

  private final SharedSQLiteStatement __preparedStmtOfSetTopTime;

  private final SharedSQLiteStatement __preparedStmtOfSetLastTime;

  private final SharedSQLiteStatement __preparedStmtOfSetNotificationStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetMaxReadeMessageId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHistory;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      protected String createQuery() {
        // This column order fixes the positions 1 to 14 that bindConversation fills.
        return "INSERT OR ABORT INTO `conversation` (`_id`,`id`,`type`,`title`,`portrait_url`,`draft`,`draft_time`,`top_time`,`members`,`roomOwner`,`max_read_message_id`,`max_sync_message_id`,`last_time`,`notification_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        bindConversation(stmt, value);
      }
    };
    this.__updateAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `conversation` SET `_id` = ?,`id` = ?,`type` = ?,`title` = ?,`portrait_url` = ?,`draft` = ?,`draft_time` = ?,`top_time` = ?,`members` = ?,`roomOwner` = ?,`max_read_message_id` = ?,`max_sync_message_id` = ?,`last_time` = ?,`notification_status` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        // Positions 1 to 14 fill the SET list, and position 15 is the WHERE _id.
        bindConversation(stmt, value);
        // A null _id binds NULL, and "_id = NULL" is never true in SQL, so handle updates no row
        // and returns 0.
        if (value.get_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.get_id());
        }
      }
    };
    this.__preparedStmtOfSetDraft = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // The placeholders run draft, draft_time, type, id, which is the order setDraft binds as
        // positions 1 to 4.
        return "update conversation set draft=?, draft_time=? where type=? and id=?";
      }
    };
    this.__preparedStmtOfSetTopTime = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "update conversation set top_time=? where type=? and id=?";
      }
    };
    this.__preparedStmtOfSetLastTime = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "update conversation set last_time=? where type=? and id=?";
      }
    };
    this.__preparedStmtOfSetNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "update conversation set notification_status=? where type=? and id=?";
      }
    };
    this.__preparedStmtOfSetMaxReadeMessageId = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "update conversation set max_read_message_id=? where type=? and id=?";
      }
    };
    this.__preparedStmtOfUpdateHistory = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // Unlike the other updates, this one matches on id alone, so every row with that id is
        // updated whatever its type.
        return "update conversation set max_sync_message_id=? where id=?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from conversation where type=? and id=?";
      }
    };
  }

  /**
   * Binds the fourteen columns in table order, positions 1 to 14. A null _id lets SQLite pick the
   * key on insert.
   */
  private static void bindConversation(SupportSQLiteStatement stmt, ConversationEntity value) {
    if (value.get_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.get_id());
    }
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getId());
    }
    stmt.bindLong(3, value.getType());
    if (value.getTitle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTitle());
    }
    if (value.getPortraitUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPortraitUrl());
    }
    if (value.getDraft() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDraft());
    }
    stmt.bindLong(7, value.getDraftTime());
    stmt.bindLong(8, value.getTopTime());
    // The member list goes through CommonConverter; a null result stores NULL in column 9, and
    // queryList later hands the stored text to memberRevert.
    final String _tmp = CommonConverter.memberConverter(value.getMembers());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp);
    }
    if (value.getRoomOwner() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getRoomOwner());
    }
    stmt.bindLong(11, value.getMaxReadMessageId());
    stmt.bindLong(12, value.getMaxSyncMessageId());
    stmt.bindLong(13, value.getLastTime());
    stmt.bindLong(14, value.getNotificationStatus());
  }

  @Override
  public long insert(final ConversationEntity conversation) {
    // Room's check that this blocking call is not made inside one of its suspending transactions;
    // it throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the next line is skipped and endTransaction in the finally block
      // rolls the row back.
      final long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(conversation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final ConversationEntity... conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a conflict on any row also rolls back the rows
      // inserted before it in the same call.
      final List<Long> _result = __insertionAdapterOfConversationEntity.insertAndReturnIdsList(conversations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ConversationEntity conversation) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has this _id.
      _total += __updateAdapterOfConversationEntity.handle(conversation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setDraft(final int type, final String id, final String draft, final long draftTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDraft.acquire();
    int _argIndex = 1;
    // A null draft stores NULL and clears the column. The method returns the number of rows
    // changed, so 0 means no conversation matched.
    if (draft == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, draft);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, draftTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 4;
    bindId(_stmt, _argIndex, id);
    return executeUpdate(__preparedStmtOfSetDraft, _stmt);
  }

  @Override
  public int setTopTime(final int type, final String id, final long topTime) {
    // The shared helper binds topTime at position 1, type at 2 and id at 3, the same as the
    // placeholders in the SQL.
    return updateLongByTypeAndId(__preparedStmtOfSetTopTime, topTime, type, id);
  }

  @Override
  public int setLastTime(final int type, final String id, final long lastTime) {
    return updateLongByTypeAndId(__preparedStmtOfSetLastTime, lastTime, type, id);
  }

  @Override
  public int setNotificationStatus(final int type, final String id, final int status) {
    // The int status widens to long so it can pass through the long-valued helper.
    return updateLongByTypeAndId(__preparedStmtOfSetNotificationStatus, status, type, id);
  }

  @Override
  public int setMaxReadeMessageId(final int type, final String id, final long maxReadMessageId) {
    return updateLongByTypeAndId(__preparedStmtOfSetMaxReadeMessageId, maxReadMessageId, type, id);
  }

  @Override
  public int updateHistory(final String id, final long maxSyncMessageId) {
    // Returns the number of rows changed; a call with an unknown id changes nothing and returns 0.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxSyncMessageId);
    _argIndex = 2;
    bindId(_stmt, _argIndex, id);
    return executeUpdate(__preparedStmtOfUpdateHistory, _stmt);
  }

  @Override
  public int delete(final int type, final String id) {
    // Removes the row for this type and id and returns the number of rows deleted, 0 when there
    // was none.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    bindId(_stmt, _argIndex, id);
    return executeUpdate(__preparedStmtOfDelete, _stmt);
  }

  /**
   * For the updates of the form "set column=? where type=? and id=?".
   */
  private int updateLongByTypeAndId(final SharedSQLiteStatement statement, final long value,
      final int type, final String id) {
    // Every statement passed in must have its placeholders in the order value, type, id. For
    // example, setLastTime(1, "a", 500) binds 500, 1 and "a".
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    bindId(_stmt, _argIndex, id);
    return executeUpdate(statement, _stmt);
  }

  // A null id binds NULL, which matches no row in "id=?". An update or delete with a null id then
  // returns 0, and getConversation returns null.
  private static void bindId(final SupportSQLiteStatement _stmt, final int _argIndex, final String id) {
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
  }

  // The inner try commits the update or rolls it back, and the outer try releases the statement
  // even when beginTransaction or the execution throws. The result is the row count from
  // executeUpdateDelete.
  private int executeUpdate(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public ConversationEntity getConversation(final int conversationType, final String conversationId) {
    final String _sql = "select * from conversation where type = ? and id = ?";
    // Takes a query from Room's pool with room for 2 arguments; queryList releases it after
    // reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationType);
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final List<ConversationEntity> _list = queryList(_statement);
    // Only the first row is returned. The SQL has no order by, so if several rows match, which row
    // comes first is left to SQLite.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<ConversationEntity> getConversationByTypes(final List<Integer> types) {
    // Builds one placeholder per list element. For types [1, 2] the SQL becomes "select * from
    // conversation where type in (?,?)", with 1 and 2 bound at positions 1 and 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from conversation where type in (");
    // A null types list throws here, before any query is acquired.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : types) {
      // A null element binds NULL, which no row's type can equal, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return queryList(_statement);
  }

  @Override
  public List<ConversationEntity> getAll() {
    final String _sql = "select * from conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public long getMaxReadeMessageId(final int type, final String id) {
    final String _sql = "select max_read_message_id from conversation where type=? and id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding but before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // When no row matches, moveToFirst is false and the method returns 0, so an unknown
      // conversation reads the same as one with nothing read.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryConversation> getHistories() {
    // Only conversations whose last_time is above 0 are listed, newest first.
    final String _sql = "select id, max_sync_message_id from conversation where last_time>0 order by last_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns by the @ColumnInfo names of HistoryConversation.
      final int _cursorIndexOfConversationId = 0;
      final int _cursorIndexOfMaxSyncMessageId = 1;
      // Indices 0 and 1 follow the order of the select list, id then max_sync_message_id, so
      // changing the SQL's column order means changing them too.
      final List<HistoryConversation> _result = new ArrayList<HistoryConversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        // max_sync_message_id is read with no null check, unlike id.
        final long _tmpMaxSyncMessageId = _cursor.getLong(_cursorIndexOfMaxSyncMessageId);
        _result.add(new HistoryConversation(_tmpConversationId, _tmpMaxSyncMessageId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the query and reads every row; the query goes back to Room's pool afterwards.
   */
  private List<ConversationEntity> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so reading does not depend on the column order of select *.
      // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfDraftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_time");
      final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "top_time");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfRoomOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "roomOwner");
      final int _cursorIndexOfMaxReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_read_message_id");
      final int _cursorIndexOfMaxSyncMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "max_sync_message_id");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_status");
      // getCount sizes the list once, before the loop reads the rows.
      final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are checked with isNull first, so a stored NULL becomes a Java null
        // rather than a default value.
        final Long _tmp_id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpId = _cursor.isNull(_cursorIndexOfId_1) ? null : _cursor.getString(_cursorIndexOfId_1);
        // Type, the times and the message ids are read without a null check.
        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPortraitUrl = _cursor.isNull(_cursorIndexOfPortraitUrl) ? null : _cursor.getString(_cursorIndexOfPortraitUrl);
        final String _tmpDraft = _cursor.isNull(_cursorIndexOfDraft) ? null : _cursor.getString(_cursorIndexOfDraft);
        final long _tmpDraftTime = _cursor.getLong(_cursorIndexOfDraftTime);
        final long _tmpTopTime = _cursor.getLong(_cursorIndexOfTopTime);
        final String _tmp = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
        // memberRevert receives null when the members column holds NULL.
        final List<Long> _tmpMembers = CommonConverter.memberRevert(_tmp);
        final Long _tmpRoomOwner = _cursor.isNull(_cursorIndexOfRoomOwner) ? null : _cursor.getLong(_cursorIndexOfRoomOwner);
        final long _tmpMaxReadMessageId = _cursor.getLong(_cursorIndexOfMaxReadMessageId);
        final long _tmpMaxSyncMessageId = _cursor.getLong(_cursorIndexOfMaxSyncMessageId);
        final long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final int _tmpNotificationStatus = _cursor.getInt(_cursorIndexOfNotificationStatus);
        // The argument order must match ConversationEntity's constructor. It follows the table's
        // column order, with the values read into the locals above.
        _result.add(new ConversationEntity(_tmp_id, _tmpId, _tmpType, _tmpTitle, _tmpPortraitUrl,
            _tmpDraft, _tmpDraftTime, _tmpTopTime, _tmpMembers, _tmpRoomOwner,
            _tmpMaxReadMessageId, _tmpMaxSyncMessageId, _tmpLastTime, _tmpNotificationStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so Room is given no type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
