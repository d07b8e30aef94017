/*
 * Stores user profiles in the users table keyed by uid and reads them back as UserEntity objects.
 * Inserts replace any row with the same uid, while updates and deletes match on uid, and each
 * write method runs in its own transaction on the shared RoomDatabase. bindUser fills the twelve
 * column placeholders for both insert and update, turning extra and property into text through
 * UserConverter, and queryList rebuilds entities from every read query through the reverse
 * converters. insertOrUpdate hands off to the Kotlin interface default, and only the list form
 * wraps it in a transaction.
 */
package com.raldarel.kchat.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.kchat.core.model.UserProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The implementation of UserDao, written in the shape of Room's generated code (the build runs no
 * annotation processor). Table users, one row per UserEntity; extra and property are stored as
 * JSON text through UserConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE deletes a row with the same uid before writing the new one, so insert and
  // insertAll do not fail on a repeated uid; the row id returned is the uid, since an INTEGER
  // primary key is the rowid.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Binds only uid, so a delete matches by key and ignores every other field of the passed entity.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Twelve SET placeholders come from bindUser and the uid goes in position 13 for WHERE; an
  // entity with no stored row changes nothing and counts 0.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`uid`,`name`,`photoUrl`,`serverId`,`allianceId`,`allianceName`,`allianceRank`,`level`,`language`,`extra`,`property`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        bindUser(stmt, value);
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `users` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `users` SET `uid` = ?,`name` = ?,`photoUrl` = ?,`serverId` = ?,`allianceId` = ?,`allianceName` = ?,`allianceRank` = ?,`level` = ?,`language` = ?,`extra` = ?,`property` = ?,`updateTime` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        bindUser(stmt, value);
        // The WHERE uid fills position 13, after bindUser's twelve SET values, which also write
        // uid back to the same value.
        stmt.bindLong(13, value.getUid());
      }
    };
  }

  /**
   * Binds the twelve columns in table order, positions 1 to 12.
   */
  private static void bindUser(SupportSQLiteStatement stmt, UserEntity value) {
    // Numeric fields are primitives bound directly for the NOT NULL INTEGER columns; each string
    // binds NULL when absent.
    stmt.bindLong(1, value.getUid());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getPhotoUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPhotoUrl());
    }
    stmt.bindLong(4, value.getServerId());
    if (value.getAllianceId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getAllianceId());
    }
    if (value.getAllianceName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getAllianceName());
    }
    stmt.bindLong(7, value.getAllianceRank());
    stmt.bindLong(8, value.getLevel());
    if (value.getLanguage() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLanguage());
    }
    // A null result from the converter binds NULL, leaving the column empty.
    final String _tmp = UserConverter.userExtraConverter(value.getExtra());
    if (_tmp == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp);
    }
    final String _tmp_1 = UserConverter.userPropertyConverter(value.getProperty());
    if (_tmp_1 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmp_1);
    }
    stmt.bindLong(12, value.getUpdateTime());
  }

  @Override
  public long insert(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, which for this table is the uid.
      final long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed: 1 when the uid exists, 0 otherwise.
      _total += __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-entity counts: for three users of which two exist, the result
      // is 2.
      _total += __updateAdapterOfUserEntity.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final UserEntity... users) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the 1 or 0 that each entity's delete returns.
      _total += __deletionAdapterOfUserEntity.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The Kotlin default method, run inside the transaction that @Transaction asks for.
   */
  @Override
  public boolean insertOrUpdate(final List<UserEntity> users) {
    __db.beginTransaction();
    try {
      // If the default throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every write it made.
      final boolean _result = UserDao.DefaultImpls.insertOrUpdate(UserDao_Impl.this, users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean insertOrUpdate(final UserEntity user) {
    // The single-user form opens no transaction of its own.
    return UserDao.DefaultImpls.insertOrUpdate(UserDao_Impl.this, user);
  }

  @Override
  public List<UserEntity> getAll() {
    // Ordered by uid ascending; there are no arguments to bind.
    final String _sql = "select * from users order by uid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement);
  }

  @Override
  public UserEntity getUserById(final long userId) {
    final String _sql = "select * from users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final List<UserEntity> _list = queryList(_statement);
    // uid is the primary key, so at most one row comes back; an unknown id gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<UserEntity> getUsersByIds(final List<Long> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from users where uid in (");
    // For ids [7, 3] the SQL becomes select * from users where uid in (?,?) with 7 at position 1
    // and 3 at position 2; rows come back in SQLite's order, not the list order.
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : userIds) {
      // A null element binds NULL, which matches no row, since uid = NULL is never true in SQL.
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
  public List<UserEntity> getAllianceMembers(final String allianceId) {
    // Sorted by allianceRank high to low, then level high to low, then name ascending; a null
    // allianceId binds NULL and returns no rows.
    final String _sql = "select * from users where allianceId = ? order by allianceRank desc, level desc,name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (allianceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, allianceId);
    }
    return queryList(_statement);
  }

  /**
   * Runs the query and reads every row; the query goes back to Room's pool afterwards.
   */
  private List<UserEntity> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfAllianceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allianceId");
      final int _cursorIndexOfAllianceName = CursorUtil.getColumnIndexOrThrow(_cursor, "allianceName");
      final int _cursorIndexOfAllianceRank = CursorUtil.getColumnIndexOrThrow(_cursor, "allianceRank");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Primitive columns are read directly; each TEXT column is checked with isNull first, so a
        // stored NULL becomes null.
        final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpPhotoUrl = _cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpAllianceId = _cursor.isNull(_cursorIndexOfAllianceId) ? null : _cursor.getString(_cursorIndexOfAllianceId);
        final String _tmpAllianceName = _cursor.isNull(_cursorIndexOfAllianceName) ? null : _cursor.getString(_cursorIndexOfAllianceName);
        final int _tmpAllianceRank = _cursor.getInt(_cursorIndexOfAllianceRank);
        final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
        final String _tmp = _cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra);
        // The reverse converters turn the stored text, or null, back into objects.
        final UserExtraInfo _tmpExtra = UserConverter.userExtraRevert(_tmp);
        final String _tmp_1 = _cursor.isNull(_cursorIndexOfProperty) ? null : _cursor.getString(_cursorIndexOfProperty);
        final UserProperty _tmpProperty = UserConverter.userPropertyRevert(_tmp_1);
        final long _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.add(new UserEntity(_tmpUid, _tmpName, _tmpPhotoUrl, _tmpServerId, _tmpAllianceId,
            _tmpAllianceName, _tmpAllianceRank, _tmpLevel, _tmpLanguage, _tmpExtra, _tmpProperty,
            _tmpUpdateTime));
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
