/*
 * Reads and writes rows of the history table, each pairing a conversation id with a message id.
 * The two insertion adapters share bindHistory for the three placeholders and differ only in
 * conflict handling: insertAll aborts on a repeated (conversation_id, message_id) pair, while
 * insert skips it. Each write runs in its own transaction on the shared RoomDatabase. Deletes
 * match on the id column, one row through a reused statement or a batch through an IN list built
 * per call.
 */
package com.raldarel.kchat.core.db;

import android.database.Cursor;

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
 * The implementation of HistoryMessageDao, written in the shape of Room's generated code (the
 * build runs no annotation processor). Table history.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryMessageDao_Impl implements HistoryMessageDao {
  private final RoomDatabase __db;

  // Used by insertAll: OR ABORT makes a repeated pair throw, so setTransactionSuccessful is
  // skipped and endTransaction rolls back the whole batch.
  private final EntityInsertionAdapter<HistorySyncMessageEntity> __insertionAdapterOfHistorySyncMessageEntity;

  // Used by insert: OR IGNORE skips a repeated pair without error, and insertAndReturnId then
  // yields -1.
  private final EntityInsertionAdapter<HistorySyncMessageEntity> __insertionAdapterOfHistorySyncMessageEntity_1;

  // Compiled once and shared; delete acquires it and must release it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HistoryMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistorySyncMessageEntity = new EntityInsertionAdapter<HistorySyncMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `history` (`id`,`conversation_id`,`message_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistorySyncMessageEntity value) {
        bindHistory(stmt, value);
      }
    };
    this.__insertionAdapterOfHistorySyncMessageEntity_1 = new EntityInsertionAdapter<HistorySyncMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `history` (`id`,`conversation_id`,`message_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistorySyncMessageEntity value) {
        bindHistory(stmt, value);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from history where id=?";
      }
    };
  }

  private static void bindHistory(SupportSQLiteStatement stmt, HistorySyncMessageEntity value) {
    // A null id binds NULL, which lets AUTOINCREMENT assign the next row id; a set id is inserted
    // as given.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getConversationId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getConversationId());
    }
    // message_id is a primitive bound directly; only the two object fields can bind NULL.
    stmt.bindLong(3, value.getMessageId());
  }

  @Override
  public List<Long> insertAll(final HistorySyncMessageEntity... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as messages.
      final List<Long> _result = __insertionAdapterOfHistorySyncMessageEntity.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HistorySyncMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHistorySyncMessageEntity_1.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final long messageId) {
    __db.assertNotSuspendingTransaction();
    // The argument fills the id placeholder, so it selects a row by its row id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        // Returns the rows removed, 0 or 1, since id is the primary key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deletes(final long... messages) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from history where id in (");
    final int _inputSize = messages.length;
    // One placeholder per element: for ids {4, 9, 12} the SQL is delete from history where id in
    // (?,?,?) and the ids bind to positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count changes with the input length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : messages) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistorySyncMessageEntity> getMessages(final String conversationId) {
    final String _sql = "select * from history where conversation_id=?";
    // Taken from Room's query pool with one argument slot and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      // Presized to the row count; row order is whatever SQLite returns, since the query has no
      // ORDER BY.
      final List<HistorySyncMessageEntity> _result = new ArrayList<HistorySyncMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpConversationId = _cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId);
        // message_id is read with getInt and passed to the entity as an int.
        final int _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _result.add(new HistorySyncMessageEntity(_tmpId, _tmpConversationId, _tmpMessageId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
