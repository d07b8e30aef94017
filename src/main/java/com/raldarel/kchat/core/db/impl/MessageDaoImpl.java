/*
 * Stores chat messages in one SQLite table per conversation through Room, naming each table from
 * the conversation id and running hand-built SQL against it. Most public methods first resolve the
 * table with getTableName. They then hand the entity to one of the table-aware adapters built in
 * the constructor, acquire a prepared statement for that table, or build a RoomSQLiteQuery and map
 * the cursor rows back into MessageEntity objects. Column values pass through CommonConverter and
 * MessageConverter in both directions. A conversation's table must exist, via create, before the
 * statements that name it can run.
 */
package com.raldarel.kchat.core.db.impl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.kchat.core.db.CommonConverter;
import com.raldarel.kchat.core.db.MessageConverter;
import com.raldarel.kchat.core.db.MessageDao;
import com.raldarel.kchat.core.db.MessageEntity;
import com.raldarel.kchat.core.db.room.DynamicTableEntityDeletionOrUpdateAdapter;
import com.raldarel.kchat.core.db.room.DynamicTableEntityInsertionAdapter;
import com.raldarel.kchat.core.db.room.DynamicTableSQLiteStatement;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageError;
import com.raldarel.kchat.core.model.MessageTranslate;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageDao without one fixed table. Its only fields are the database and the adapters
 * and statements created once in the constructor, and each of those takes a table name when it is
 * used, so one instance serves every conversation table. Each method that begins a transaction
 * ends it in finally and marks it successful only after its work returns, so an exception rolls
 * the change back.
 */
@SuppressWarnings(value = "unchecked")
public class MessageDaoImpl implements MessageDao {
  /**
   * Shared Room database. Every transaction, suspending-transaction assertion and cursor query in
   * this class goes through it, and each adapter and statement is constructed against it as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR ABORT into whichever table name it is given. insert and
   * insertAll use it and return the row ids it reports.
   */
  private final DynamicTableEntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  /**
   * Deletes entities by their id column and is used only by deleteAll. The bound key comes from
   * the entity's id; the conversation fields matter only for choosing the table.
   */
  private final DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

  /**
   * Rewrites every column, id included, of the row whose id equals the entity's id. It is used by
   * updateAll.
   */
  private final DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  /**
   * Rewrites every column except id on rows whose localUuid equals the entity's localUuid, so the
   * generated row id survives the update; used by updateByLocalId.
   */
  private final DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity> __updateByLocalIdAdapterOfMessageEntity;

  /**
   * Same column set as the localUuid adapter, but rows are chosen by sentTime equality, so every
   * row sharing that sentTime receives the entity's values.
   */
  private final DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity> __updateBySentTimeAdapterOfMessageEntity;

  /**
   * Same column set again, matched on the messageId column. The entity's messageId is both written
   * and used as the match key, so this path cannot change a row's messageId.
   */
  private final DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity> __updateByMessageIdAdapterOfMessageEntity;

  /**
   * Single-parameter UPDATE that sets sendStatus on rows of one direction value; maskAsRead
   * acquires it with the conversation's table name on each call.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfMaskAsRead;

  /**
   * CREATE TABLE statement holding the full message schema, parameterised only by the table name;
   * the other statements and readers here assume a table laid out by it.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfCreate;

  /**
   * Two-column update of originalLanguage and translate keyed by messageId, used by setTranslate.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfSetTranslate;

  /**
   * Writes only appExtra for one messageId, used by markMessageAsRecall; no other column is
   * touched.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfMarkAsRecall;

  /**
   * The three mediaLocalPath statements differ only in their key column, messageId, localUuid or
   * sentTime, matching the three update methods of the same names.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfUpdateMediaLocalPathByMessageId;

  private final DynamicTableSQLiteStatement __preparedStmtOfUpdateMediaLocalPathByLocalId;

  private final DynamicTableSQLiteStatement __preparedStmtOfUpdateMediaLocalPathBySentTime;

  /**
   * The three keyed delete statements mirror the mediaLocalPath ones, using messageId, localUuid
   * and sentTime keys, and each removes every row that matches.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfDeleteByMessageId;

  private final DynamicTableSQLiteStatement __preparedStmtOfDeleteByLocalId;

  private final DynamicTableSQLiteStatement __preparedStmtOfDeleteBySentTime;

  /**
   * Empties a conversation table while keeping its definition, unlike the drop statement next to
   * it.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfDelete;

  /**
   * Removes the conversation table itself; after it runs, create has to be called again before
   * inserts or queries on that conversation can find the table.
   */
  private final DynamicTableSQLiteStatement __preparedStmtOfDrop;

  private final DynamicTableSQLiteStatement __preparedStmtOfIsExits;

  /**
   * Builds every adapter and statement once as anonymous subclasses. Each supplies SQL text for a
   * given table name and, for the adapters, the logic that binds an entity's fields to that SQL's
   * placeholders.
   */
  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's createQuery and bind must stay in lockstep. The column list has 25
    // names and bind fills placeholders 1 to 25 in the same order. Adding a column therefore means
    // editing both of them, the schema in create, the update adapters and every cursor reader that
    // builds MessageEntity.
    this.__insertionAdapterOfMessageEntity = new DynamicTableEntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        // nullif(?, 0) turns a bound id of 0 into NULL, and AUTOINCREMENT then assigns the next
        // id. For example, id 0 or null yields a fresh id such as 18. Id 17 is stored as 17, and
        // if row 17 already exists the primary key conflict aborts the statement with an
        // exception.
        return "INSERT OR ABORT INTO `" + tableName + "` (`id`,`type`,`senderId`, `serverId`, `conversationId`,`conversationType`,`localUuid`,`messageId`,`content`,`sentTime`,`receivedTime`,`mention`,`themes`,`replayRootMessageId`,`replayMessageId`,`mediaLocalPath`,`sendStatus`,`direction`,`gameType`,`gameExtra`,`sdkExtra`,`appExtra`,`originalLanguage`,`translate`,`errorInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // A null id binds NULL, which nullif passes through unchanged, so an unsaved entity gets a
        // generated id just as one carrying 0 does.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Primitive getters bind without null checks. senderId and serverId are bound as longs
        // into columns that create declares TEXT; SQLite's TEXT affinity stores them as decimal
        // text, and the readers' getLong parses them back into numbers.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getSenderId());
        stmt.bindLong(4, value.getServerId());
        // conversationId and localUuid are NOT NULL in the schema, so a null here binds NULL and
        // the insert aborts with a constraint failure, which rolls back the surrounding
        // transaction in insert or insertAll.
        if (value.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversationId());
        }
        stmt.bindLong(6, value.getConversationType());
        if (value.getLocalUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalUuid());
        }
        stmt.bindLong(8, value.getMessageId());
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        stmt.bindLong(10, value.getSentTime());
        stmt.bindLong(11, value.getReceivedTime());
        stmt.bindLong(12, value.getMention());
        // themes is stored as the single string that CommonConverter.listConverter produces. When
        // the converter returns null the column is NULL, and listRevert on the read side has to
        // accept the same format for a round trip to work.
        final String _tmp;
        _tmp = CommonConverter.INSTANCE.listConverter(value.getThemes());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        stmt.bindLong(14, value.getReplayRootMessageId());
        stmt.bindLong(15, value.getReplayMessageId());
        if (value.getMediaLocalPath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMediaLocalPath());
        }
        stmt.bindLong(17, value.getSendStatus());
        // direction is stored as the int from MessageConverter.directionConverter. The maskAsRead,
        // unread and mention queries compare this column with the literal 2, so the converter's
        // output and those literals have to agree.
        stmt.bindLong(18, MessageConverter.INSTANCE.directionConverter(value.getDirection()));
        stmt.bindLong(19, value.getGameType());
        if (value.getGameExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGameExtra());
        }
        if (value.getSdkExtra() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSdkExtra());
        }
        if (value.getAppExtra() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppExtra());
        }
        if (value.getOriginalLanguage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginalLanguage());
        }
        // translate and errorInfo are serialised to text by MessageConverter and read back through
        // translateRevert and errorRevert; a null from either converter binds NULL, which the
        // schema allows for both columns.
        final String _tmp_1;
        _tmp_1 = MessageConverter.INSTANCE.translateConverter(value.getTranslate());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MessageConverter.INSTANCE.errorConverter(value.getErrorInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
      }
    };
    // Deletion binds only the id, so the entity's other fields play no part in which row goes; the
    // conversation fields decide only the table in deleteAll.
    this.__deletionAdapterOfMessageEntity = new DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        return "DELETE FROM `" + tableName + "` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // getId returns a boxed Long and bindLong takes a primitive, so an entity with a null id
        // throws NullPointerException here while unboxing; entities passed to deleteAll need ids
        // assigned by an earlier insert.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update keyed by id with 26 placeholders. The first 25 follow the insert's column
    // order for the SET list and the 26th is the WHERE key, and both placeholder 1 and 26 come
    // from the same getId call.
    this.__updateAdapterOfMessageEntity = new DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        // OR ABORT makes a constraint failure, such as NULL in a NOT NULL column, abort this
        // statement with an exception instead of skipping the row, and the caller's transaction
        // then rolls back.
        return "UPDATE OR ABORT `" + tableName + "` SET `id` = ?,`type` = ?,`senderId` = ?, `serverId` = ?, `conversationId` = ?,`conversationType` = ?,`localUuid` = ?,`messageId` = ?,`content` = ?,`sentTime` = ?,`receivedTime` = ?,`mention` = ?,`themes` = ?,`replayRootMessageId` = ?,`replayMessageId` = ?,`mediaLocalPath` = ?,`sendStatus` = ?,`direction` = ?,`gameType` = ?,`gameExtra` = ?,`sdkExtra` = ?,`appExtra` = ?,`originalLanguage` = ?,`translate` = ?,`errorInfo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getSenderId());
        stmt.bindLong(4, value.getServerId());
        if (value.getConversationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversationId());
        }
        stmt.bindLong(6, value.getConversationType());
        if (value.getLocalUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalUuid());
        }
        stmt.bindLong(8, value.getMessageId());
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        stmt.bindLong(10, value.getSentTime());
        stmt.bindLong(11, value.getReceivedTime());
        stmt.bindLong(12, value.getMention());
        final String _tmp;
        _tmp = CommonConverter.INSTANCE.listConverter(value.getThemes());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        stmt.bindLong(14, value.getReplayRootMessageId());
        stmt.bindLong(15, value.getReplayMessageId());
        if (value.getMediaLocalPath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMediaLocalPath());
        }
        stmt.bindLong(17, value.getSendStatus());
        stmt.bindLong(18, MessageConverter.INSTANCE.directionConverter(value.getDirection()));
        stmt.bindLong(19, value.getGameType());
        if (value.getGameExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGameExtra());
        }
        if (value.getSdkExtra() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSdkExtra());
        }
        if (value.getAppExtra() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAppExtra());
        }
        if (value.getOriginalLanguage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginalLanguage());
        }
        final String _tmp_1;
        _tmp_1 = MessageConverter.INSTANCE.translateConverter(value.getTranslate());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MessageConverter.INSTANCE.errorConverter(value.getErrorInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        // With a null id, the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // no row matches and the entity is silently not written.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getId());
        }
      }
    };
    // Updates keyed by localUuid leave id out of the SET list so the row keeps its generated id.
    // Placeholder positions therefore run one lower than in the full-row adapter: type at 1
    // through errorInfo at 24, and the key at 25.
    this.__updateByLocalIdAdapterOfMessageEntity = new DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        // SET order here must match the bind positions below; swapping two columns in this string
        // without swapping their binds would store each value in the other's column without any
        // error.
        return "UPDATE OR ABORT `" + tableName + "` SET `type` = ?,`senderId` = ?,`serverId` = ?,`conversationId` = ?,`conversationType` = ?,`localUuid` = ?,`messageId` = ?,`content` = ?,`sentTime` = ?,`receivedTime` = ?,`mention` = ?,`themes` = ?,`replayRootMessageId` = ?,`replayMessageId` = ?,`mediaLocalPath` = ?,`sendStatus` = ?,`direction` = ?,`gameType` = ?,`gameExtra` = ?,`sdkExtra` = ?,`appExtra` = ?,`originalLanguage` = ?,`translate` = ?,`errorInfo` = ? WHERE `localUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Every bind position in this adapter is one less than the matching position in the
        // full-row adapter, because id is neither set nor bound.
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getServerId());
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        stmt.bindLong(5, value.getConversationType());
        if (value.getLocalUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalUuid());
        }
        stmt.bindLong(7, value.getMessageId());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        stmt.bindLong(9, value.getSentTime());
        stmt.bindLong(10, value.getReceivedTime());
        stmt.bindLong(11, value.getMention());
        final String _tmp;
        _tmp = CommonConverter.INSTANCE.listConverter(value.getThemes());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getReplayRootMessageId());
        stmt.bindLong(14, value.getReplayMessageId());
        if (value.getMediaLocalPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaLocalPath());
        }
        stmt.bindLong(16, value.getSendStatus());
        stmt.bindLong(17, MessageConverter.INSTANCE.directionConverter(value.getDirection()));
        stmt.bindLong(18, value.getGameType());
        if (value.getGameExtra() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGameExtra());
        }
        if (value.getSdkExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSdkExtra());
        }
        if (value.getAppExtra() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAppExtra());
        }
        if (value.getOriginalLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalLanguage());
        }
        final String _tmp_1;
        _tmp_1 = MessageConverter.INSTANCE.translateConverter(value.getTranslate());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MessageConverter.INSTANCE.errorConverter(value.getErrorInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        // The key is the entity's own localUuid, which is also written at position 6, so the row's
        // localUuid stays the same. A null key binds NULL and matches nothing, since localUuid =
        // NULL is never true.
        if (value.getLocalUuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocalUuid());
        }
      }
    };
    // Updates keyed by sentTime use the same 24 SET columns as the localUuid adapter, with
    // sentTime bound twice: at 9 as the new value and at 25 as the key.
    this.__updateBySentTimeAdapterOfMessageEntity = new DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        // Every row whose sentTime equals the key is overwritten with identical values, including
        // localUuid and messageId, so two messages sharing a timestamp end up as copies of the
        // same entity apart from their ids.
        return "UPDATE OR ABORT `" + tableName + "` SET `type` = ?,`senderId` = ?,`serverId` = ?,`conversationId` = ?,`conversationType` = ?,`localUuid` = ?,`messageId` = ?,`content` = ?,`sentTime` = ?,`receivedTime` = ?,`mention` = ?,`themes` = ?,`replayRootMessageId` = ?,`replayMessageId` = ?,`mediaLocalPath` = ?,`sendStatus` = ?,`direction` = ?,`gameType` = ?,`gameExtra` = ?,`sdkExtra` = ?,`appExtra` = ?,`originalLanguage` = ?,`translate` = ?,`errorInfo` = ? WHERE `sentTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getServerId());
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        stmt.bindLong(5, value.getConversationType());
        if (value.getLocalUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalUuid());
        }
        stmt.bindLong(7, value.getMessageId());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        stmt.bindLong(9, value.getSentTime());
        stmt.bindLong(10, value.getReceivedTime());
        stmt.bindLong(11, value.getMention());
        final String _tmp;
        _tmp = CommonConverter.INSTANCE.listConverter(value.getThemes());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getReplayRootMessageId());
        stmt.bindLong(14, value.getReplayMessageId());
        if (value.getMediaLocalPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaLocalPath());
        }
        stmt.bindLong(16, value.getSendStatus());
        stmt.bindLong(17, MessageConverter.INSTANCE.directionConverter(value.getDirection()));
        stmt.bindLong(18, value.getGameType());
        if (value.getGameExtra() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGameExtra());
        }
        if (value.getSdkExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSdkExtra());
        }
        if (value.getAppExtra() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAppExtra());
        }
        if (value.getOriginalLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalLanguage());
        }
        final String _tmp_1;
        _tmp_1 = MessageConverter.INSTANCE.translateConverter(value.getTranslate());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MessageConverter.INSTANCE.errorConverter(value.getErrorInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        // Binding the same getter as position 9 means sentTime itself cannot be changed through
        // this adapter.
        stmt.bindLong(25, value.getSentTime());
      }
    };
    // Updates keyed by messageId fill the SET value at 7 and the key at 25 from the same entity
    // field.
    this.__updateByMessageIdAdapterOfMessageEntity = new DynamicTableEntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery(String tableName) {
        return "UPDATE OR ABORT `" + tableName + "` SET `type` = ?,`senderId` = ?,`serverId` = ?,`conversationId` = ?,`conversationType` = ?,`localUuid` = ?,`messageId` = ?,`content` = ?,`sentTime` = ?,`receivedTime` = ?,`mention` = ?,`themes` = ?,`replayRootMessageId` = ?,`replayMessageId` = ?,`mediaLocalPath` = ?,`sendStatus` = ?,`direction` = ?,`gameType` = ?,`gameExtra` = ?,`sdkExtra` = ?,`appExtra` = ?,`originalLanguage` = ?,`translate` = ?,`errorInfo` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getServerId());
        if (value.getConversationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConversationId());
        }
        stmt.bindLong(5, value.getConversationType());
        if (value.getLocalUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalUuid());
        }
        stmt.bindLong(7, value.getMessageId());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        stmt.bindLong(9, value.getSentTime());
        stmt.bindLong(10, value.getReceivedTime());
        stmt.bindLong(11, value.getMention());
        final String _tmp;
        _tmp = CommonConverter.INSTANCE.listConverter(value.getThemes());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getReplayRootMessageId());
        stmt.bindLong(14, value.getReplayMessageId());
        if (value.getMediaLocalPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaLocalPath());
        }
        stmt.bindLong(16, value.getSendStatus());
        stmt.bindLong(17, MessageConverter.INSTANCE.directionConverter(value.getDirection()));
        stmt.bindLong(18, value.getGameType());
        if (value.getGameExtra() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGameExtra());
        }
        if (value.getSdkExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSdkExtra());
        }
        if (value.getAppExtra() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAppExtra());
        }
        if (value.getOriginalLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalLanguage());
        }
        final String _tmp_1;
        _tmp_1 = MessageConverter.INSTANCE.translateConverter(value.getTranslate());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MessageConverter.INSTANCE.errorConverter(value.getErrorInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        // messageId is a primitive long, so the key binds without a null check, unlike the string
        // keys of the other adapters.
        stmt.bindLong(25, value.getMessageId());
      }
    };
    // The maskAsRead update matches the literal 2 against the direction column written by
    // directionConverter and changes only sendStatus on those rows.
    this.__preparedStmtOfMaskAsRead = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET sendStatus = ? WHERE direction = 2";
        return _query;
      }
    };
    // Defines the conversation table. Readers look columns up by name with getColumnIndexOrThrow,
    // so renaming a column here without renaming it in the readers makes each of them throw
    // IllegalArgumentException.
    this.__preparedStmtOfCreate = new DynamicTableSQLiteStatement(__db) {
      @Override
      protected String createQuery(String tableName) {
        // IF NOT EXISTS makes create a no-op for a table that already exists. messageId,
        // replayRootMessageId and replayMessageId default to -1 and gameType to 0, but the insert
        // adapter binds every column explicitly, so these defaults apply only to inserts that
        // leave those columns out.
        final String _query = "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `senderId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `conversationType` INTEGER NOT NULL, `localUuid` TEXT NOT NULL, `messageId` INTEGER NOT NULL DEFAULT -1, `content` TEXT, `sentTime` INTEGER NOT NULL, `receivedTime` INTEGER NOT NULL, `mention` INTEGER NOT NULL, `themes` TEXT, `replayRootMessageId` INTEGER NOT NULL DEFAULT -1, `replayMessageId` INTEGER NOT NULL DEFAULT -1, `mediaLocalPath` TEXT, `sendStatus` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `gameType` INTEGER NOT NULL DEFAULT 0, `gameExtra` TEXT, `sdkExtra` TEXT, `appExtra` TEXT, `originalLanguage` TEXT, `translate` TEXT, `errorInfo` TEXT)";
        return _query;
      }
    };
    // Placeholders: 1 is originalLanguage, 2 is the serialised translate, 3 is the messageId key;
    // setTranslate binds them in that order.
    this.__preparedStmtOfSetTranslate = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET originalLanguage = ?, translate = ? WHERE messageId = ?";
        return _query;
      }
    };
    // Placeholders: 1 is the new appExtra text, 2 is the messageId key.
    this.__preparedStmtOfMarkAsRecall = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET appExtra = ? WHERE messageId = ?";
        return _query;
      }
    };
    // All three mediaLocalPath statements use placeholder 1 for the new path and 2 for the key,
    // and change only mediaLocalPath on matching rows.
    this.__preparedStmtOfUpdateMediaLocalPathByMessageId = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET mediaLocalPath = ? WHERE messageId = ?";
        return _query;
      }
    };
    // Keyed on localUuid, a text column, so the key is compared as text.
    this.__preparedStmtOfUpdateMediaLocalPathByLocalId = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET mediaLocalPath = ? WHERE localUuid = ?";
        return _query;
      }
    };
    // Keyed on sentTime; every row with exactly that time is updated.
    this.__preparedStmtOfUpdateMediaLocalPathBySentTime = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "UPDATE " + tableName + " SET mediaLocalPath = ? WHERE sentTime = ?";
        return _query;
      }
    };
    // Each keyed delete takes one placeholder, the key, and removes every row that matches, so a
    // repeated sentTime or localUuid deletes several rows at once.
    this.__preparedStmtOfDeleteByMessageId = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "DELETE FROM " + tableName + " WHERE messageId = ?";
        return _query;
      }
    };
    // localUuid key; a NULL key deletes nothing because the comparison with NULL is never true.
    this.__preparedStmtOfDeleteByLocalId = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "DELETE FROM " + tableName + " WHERE localUuid = ?";
        return _query;
      }
    };
    // sentTime key bound as a long; an exact match is required, with no tolerance window.
    this.__preparedStmtOfDeleteBySentTime = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "DELETE FROM " + tableName + " WHERE sentTime = ?";
        return _query;
      }
    };
    // No WHERE clause: every row of the conversation table is removed, and the table remains in
    // place for later inserts.
    this.__preparedStmtOfDelete = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "DELETE FROM " + tableName;
        return _query;
      }
    };
    // DROP TABLE without IF EXISTS raises an error when the table is already gone, which surfaces
    // from drop as an exception.
    this.__preparedStmtOfDrop = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "DROP TABLE " + tableName;
        return _query;
      }
    };
    this.__preparedStmtOfIsExits = new DynamicTableSQLiteStatement(__db) {
      @Override
      public String createQuery(String tableName) {
        final String _query = "SELECT * FROM sqlite_master WHERE name = '" + tableName + "'";
        return _query;
      }
    };
  }

  /**
   * Inserts one message into its conversation's table and returns the row id the insertion adapter
   * reports for it. The table comes from the entity's own conversationType and conversationId, and
   * create must already have made it.
   */
  @Override
  public long insert(final MessageEntity message) {
    // The table is resolved before the transaction starts, so a failure in naming cannot leave a
    // transaction open.
    final String tableName = getTableName(message.getConversationType(), message.getConversationId());
    // Room throws IllegalStateException here if the calling thread is inside a suspending
    // transaction's context, keeping this blocking call out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(tableName, message);
      // Marking success before endTransaction is what lets the finally block commit. If the
      // adapter throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a batch in one transaction and returns the row ids in the order the adapter reports
   * them. All entities go to the table chosen by the first one, so a batch has to belong to a
   * single conversation.
   */
  @Override
  public List<Long> insertAll(final MessageEntity... messages) {
    // Reading messages[0] means an empty array throws ArrayIndexOutOfBoundsException here, before
    // any transaction starts.
    final String tableName = getTableName(messages[0].getConversationType(), messages[0].getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction around the whole batch means either every entity is stored or, on any
      // abort, none is.
      List<Long> _result = __insertionAdapterOfMessageEntity.insertAndReturnIdsList(tableName, messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by id from the first entity's table in one transaction and returns
   * the number of rows the adapter reports removed. An entity from another conversation in the
   * same call is matched against the first entity's table rather than its own.
   */
  @Override
  public int deleteAll(final MessageEntity... messages) {
    final String tableName = getTableName(messages[0].getConversationType(), messages[0].getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // _total starts at 0 and takes a single adapter result; 0 means none of the ids existed in
      // that table.
      _total += __deletionAdapterOfMessageEntity.handleMultiple(tableName, messages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default update body from MessageDao.DefaultImpls inside a transaction,
   * passing this DAO as the receiver. Whatever that body writes through this DAO commits together
   * when it returns, or rolls back together if it throws. The choice of table and of key is left
   * to that body.
   */
  @Override
  public int update(final MessageEntity message) {
    int _result;
    __db.beginTransaction();
    try {
      // MessageDaoImpl.this is passed explicitly so the default body calls back into these
      // table-aware methods rather than into any other MessageDao.
      _result = MessageDao.DefaultImpls.update(MessageDaoImpl.this, message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose localUuid matches the entity's, in that entity's conversation table,
   * and returns the count the adapter reports; 0 means no row had that localUuid.
   */
  @Override
  public int updateByLocalId(final MessageEntity message) {
    final String tableName = getTableName(message.getConversationType(), message.getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The adapter binds the key from the same entity, so the caller cannot update one
      // localUuid's row with values carrying another localUuid.
      _total += __updateByLocalIdAdapterOfMessageEntity.handle(tableName, message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as updateByLocalId but matched on sentTime, so the result can exceed 1 when several
   * messages share a timestamp.
   */
  @Override
  public int updateBySentTime(final MessageEntity message) {
    final String tableName = getTableName(message.getConversationType(), message.getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // All rows that match receive the full set of the entity's values in one statement.
      _total += __updateBySentTimeAdapterOfMessageEntity.handle(tableName, message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow keyed on messageId. Rows whose messageId still holds the schema default of -1 all
   * match when the entity's messageId is -1, so one call can overwrite several of them.
   */
  @Override
  public int updateByMessageId(final MessageEntity message) {
    final String tableName = getTableName(message.getConversationType(), message.getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The count comes back from the adapter and is returned unchanged after the commit.
      _total += __updateByMessageIdAdapterOfMessageEntity.handle(tableName, message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update of each entity by id inside one transaction, using the first entity's table
   * for all of them. An empty array throws at messages[0], and entities with null ids match no
   * row.
   */
  @Override
  public int updateAll(final MessageEntity... messages) {
    final String tableName = getTableName(messages[0].getConversationType(), messages[0].getConversationId());
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // A single handleMultiple call covers the whole array, so the total is whatever the adapter
      // sums across the entities.
      _total += __updateAdapterOfMessageEntity.handleMultiple(tableName, messages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Creates the conversation table if it does not yet exist. It must run before any insert, update
   * or query that names this conversation, because those statements fail on a missing table.
   */
  @Override
  public void create(final int conversationType, final String conversationId) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally.
    SupportSQLiteStatement _stmt = __preparedStmtOfCreate.acquire(tableName);

    __db.beginTransaction();
    try {
      // execute is used because a CREATE returns no row count to report.
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction so the statement is handed back only after the transaction
      // is closed, even when execute throws.
      __preparedStmtOfCreate.release(_stmt);
    }
  }

  /**
   * Delegates to the default getMessage body with this DAO inside a transaction, so any reads it
   * performs see one consistent state, and the transaction is marked successful only if the body
   * returns.
   */
  @Override
  public MessageEntity getMessage(final MessageEntity message) {
    MessageEntity _result;
    __db.beginTransaction();
    try {
      _result = MessageDao.DefaultImpls.getMessage(MessageDaoImpl.this, message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default insertOrUpdate body in one transaction. Any insert or update it performs
   * through this DAO commits only when it returns, and an exception from it rolls them all back.
   */
  @Override
  public boolean insertOrUpdate(final MessageEntity message) {
    boolean _result;
    __db.beginTransaction();
    try {
      _result = MessageDao.DefaultImpls.insertOrUpdate(MessageDaoImpl.this, message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List variant: the whole list is handled by the default body in a single transaction, so a
   * failure partway leaves none of the list's changes in place.
   */
  @Override
  public boolean insertOrUpdate(final List<MessageEntity> messages) {
    boolean _result;
    __db.beginTransaction();
    try {
      _result = MessageDao.DefaultImpls.insertOrUpdate(MessageDaoImpl.this, messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload with a receivedTime argument. It delegates to the default body inside a transaction
   * instead of running its own SQL, unlike the overload further down that takes only count and the
   * filters.
   */
  @Override
  public List<MessageEntity> getHistoryMessages(final int type, final String conversationId,
      final long receivedTime, final int count, final List<Long> excludeSenderList,
      final List<Integer> messageTypeList) {
    List<MessageEntity> _result;
    __db.beginTransaction();
    try {
      // All six arguments pass through unchanged, with this DAO as the receiver for the default
      // body.
      _result = MessageDao.DefaultImpls.getHistoryMessages(MessageDaoImpl.this, type, conversationId, receivedTime, count, excludeSenderList, messageTypeList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets sendStatus to currentStatus on every row of the conversation table whose direction is 2,
   * whatever status they had before, and returns how many rows changed.
   */
  @Override
  public int maskAsRead(final int conversationType, final String conversationId,
      final int currentStatus, final long delay) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and release in finally
    // hands it back even when the update throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfMaskAsRead.acquire(tableName);
    int _argIndex = 1;
    // currentStatus is the only value bound; the direction filter is fixed in the SQL text.
    _stmt.bindLong(_argIndex, currentStatus);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which becomes the method's result.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMaskAsRead.release(_stmt);
    }
  }

  /**
   * Stores the source language and serialised translation on rows whose messageId equals id, and
   * returns how many rows changed; 0 means that message is not stored in this conversation's
   * table.
   */
  @Override
  public int setTranslate(final int conversationType, final String conversationId, final long id,
      final String source, final MessageTranslate translate) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfSetTranslate.acquire(tableName);
    int _argIndex = 1;
    // A null source clears originalLanguage to NULL rather than leaving the old value.
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    _argIndex = 2;
    final String _tmp;
    // The same converter the insert adapter uses serialises the translation, so this column reads
    // back through translateRevert like an inserted one; a null converter result sets the column
    // to NULL.
    _tmp = MessageConverter.INSTANCE.translateConverter(translate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // The key is the id argument, but it is matched against the messageId column, not the row id
    // column.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetTranslate.release(_stmt);
    }
  }

  /**
   * Runs the default setTranslates body for a list of messages inside one transaction, so the
   * per-message writes it issues land together or roll back together; its boolean result passes
   * through unchanged.
   */
  @Override
  public boolean setTranslates(final int conversationType, final String conversationId,
      final List<MessageEntity> messages) {
    boolean _result;
    __db.beginTransaction();
    try {
      _result = MessageDao.DefaultImpls.setTranslates(MessageDaoImpl.this, conversationType, conversationId, messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces appExtra with ext on rows with the given messageId and returns the changed-row count.
   * A null ext stores NULL, and no other column is touched.
   */
  @Override
  public int markMessageAsRecall(final int conversationType, final String conversationId,
      final String ext, final long messageId) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRecall.acquire(tableName);
    int _argIndex = 1;
    if (ext == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ext);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, messageId);
    __db.beginTransaction();
    try {
      // The count reflects matching rows, not whether appExtra actually differed; rewriting the
      // same text still counts the row.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsRecall.release(_stmt);
    }
  }

  /**
   * Sets mediaLocalPath on rows matching messageId and returns the count changed. The id arrives
   * here as a String, unlike the long used by getMessageByMessageId.
   */
  @Override
  public int updateMediaLocalPathByMessageId(final int conversationType,
      final String conversationId, final String messageId, final String mediaLocalPath) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaLocalPathByMessageId.acquire(tableName);
    int _argIndex = 1;
    if (mediaLocalPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaLocalPath);
    }
    _argIndex = 2;
    // The String key is compared with the INTEGER messageId column, and SQLite applies numeric
    // affinity to it, so a key of 42 in text matches a stored 42. A null key binds NULL and
    // matches no row.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    // The transaction starts only after both binds, so a binding failure never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMediaLocalPathByMessageId.release(_stmt);
    }
  }

  /**
   * Path update keyed by localUuid that returns the number of rows changed; a null localId binds
   * NULL, which matches nothing.
   */
  @Override
  public int updateMediaLocalPathByLocalId(final int conversationType,
      final String conversationId, final String localId, final String mediaLocalPath) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaLocalPathByLocalId.acquire(tableName);
    int _argIndex = 1;
    if (mediaLocalPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaLocalPath);
    }
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMediaLocalPathByLocalId.release(_stmt);
    }
  }

  /**
   * Path update keyed by sentTime; every row with that exact sentTime receives the new path.
   */
  @Override
  public int updateMediaLocalPathBySentTime(final int conversationType,
      final String conversationId, final long sentTime, final String mediaLocalPath) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaLocalPathBySentTime.acquire(tableName);
    int _argIndex = 1;
    if (mediaLocalPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaLocalPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sentTime);
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMediaLocalPathBySentTime.release(_stmt);
    }
  }

  /**
   * Deletes rows whose messageId matches the string key and returns how many were removed. It uses
   * the same numeric-affinity comparison as the path update keyed by messageId.
   */
  @Override
  public int deleteByMessageId(final int conversationType, final String conversationId,
      final String messageId) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire(tableName);
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  /**
   * Deletes rows with the given localUuid; a null localId deletes nothing because a comparison
   * with NULL is never true.
   */
  @Override
  public int deleteByLocalId(final int conversationType, final String conversationId,
      final String localId) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire(tableName);
    int _argIndex = 1;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLocalId.release(_stmt);
    }
  }

  /**
   * Deletes every row sharing sentTime; the result counts each removed row.
   */
  @Override
  public int deleteBySentTime(final int conversationType, final String conversationId,
      final long sentTime) {
    final String tableName = getTableName(conversationType, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySentTime.acquire(tableName);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sentTime);
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySentTime.release(_stmt);
    }
  }

  /**
   * Reads the first row whose messageId equals the key and rebuilds it as a MessageEntity, or
   * returns null when none match. It runs outside any transaction, and the cursor and pooled query
   * are closed and released in finally even if mapping throws.
   */
  @Override
  public MessageEntity getMessageByMessageId(final int conversationType,
      final String conversationId, final long messageId) {
    final String tableName = getTableName(conversationType, conversationId);
    // The table name is concatenated into the SQL because placeholders cannot stand for
    // identifiers; only the messageId is bound.
    final String _sql = "SELECT * FROM " + tableName + " WHERE messageId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument; the release in finally
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query with false reads the live cursor without copying it into memory, and null
    // passes no cancellation signal, so the cursor has to be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException if any schema column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      // moveToFirst is false on an empty result, giving the null return. With several matching
      // rows only the first row the cursor yields is used, and no ORDER BY fixes which one that
      // is.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // id is nullable in the entity, so NULL maps to null; the primitive columns below are NOT
        // NULL in the schema and are read without a null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        // themes goes through a raw string first so listRevert can see NULL as null rather than as
        // an empty string.
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        // listRevert turns the stored themes text back into a list. It receives null when the
        // column is NULL, and its result goes straight into the entity.
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        // directionRevert maps the stored int back to a MessageDirection, undoing the
        // directionConverter call on the write side.
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        // translate and errorInfo are read as raw strings and handed to the revert functions,
        // which receive null for NULL columns.
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        // Constructor arguments follow the schema's column order, so a new column needs a slot
        // here and in every other reader that builds MessageEntity.
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even when mapping throws, so neither the cursor nor the pooled query
      // outlives the method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getMessageByMessageId, keyed on localUuid; a null localId binds NULL and so
   * returns null.
   */
  @Override
  public MessageEntity getMessageByLocalId(final int conversationType,
      final String conversationId, final String localId) {
    final String tableName = getTableName(conversationType, conversationId);
    final String _sql = "SELECT * FROM " + tableName + " WHERE localUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound; the cursor opened here is closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      // If several rows share the localUuid, only the first one the cursor yields is returned.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping keyed on sentTime. If several messages share that time, the one returned depends
   * on the cursor's row order, since the SQL has no ORDER BY.
   */
  @Override
  public MessageEntity getMessageBySentTime(final int conversationType,
      final String conversationId, final long sentTime) {
    final String tableName = getTableName(conversationType, conversationId);
    final String _sql = "SELECT * FROM " + tableName + " WHERE sentTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sentTime is primitive, so it binds as a long with no null case.
    _statement.bindLong(_argIndex, sentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message in the conversation table, optionally excluding senders and keeping only
   * some message types, in the order SQLite yields them; no ORDER BY or LIMIT is applied.
   */
  @Override
  public List<MessageEntity> getAll(final int conversationType, final String conversationId,
      final List<Long> excludeSenderList, final List<Integer> messageTypeList) {
    // The SQL is assembled at run time because the number of IN placeholders depends on the list
    // sizes; Room's StringUtil supplies the builder and the placeholder writer.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(conversationType, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    // A null list and an empty list both count as 0 and add no clause, so either one means no
    // filter.
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    // WHERE 1 = 1 is appended only when a filter follows, letting each filter start with AND. With
    // both lists empty, the SQL is just SELECT * FROM followed by the table name.
    if (_sendersCount + _typesCount > 0) {
      _stringBuilder.append(" WHERE 1 = 1");
    }
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholders written. For example, two excluded senders and
    // one type give SELECT * FROM t WHERE 1 = 1 AND senderId NOT IN (?,?) AND type IN (?) with 3
    // arguments: senders at 1 and 2, the type at 3.
    final int _argCount = 0 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        // A null element binds SQL NULL. Inside NOT IN, a NULL makes the test unknown for any
        // sender not otherwise listed, so those rows are filtered out too; inside IN, a NULL
        // matches nothing.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // _argIndex is not reset, so the types continue right after the last sender position, matching
    // the order their placeholders were appended.
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      // getCount sizes the list up front; the loop then reads each row with moveToNext from before
      // the first row, and an empty table yields an empty list, not null.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item_2;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _item_2 = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
        // Each row becomes a new entity, so the returned list shares no objects with the cursor.
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the messageId of every row as strings. The INTEGER column is read with getString, which
   * returns its decimal text, so a message still at the -1 default appears as -1 in text.
   */
  @Override
  public List<String> getAllMessageIds(final int conversationType, final String conversationId) {
    final String tableName = getTableName(conversationType, conversationId);
    final String _sql = "SELECT messageId FROM " + tableName;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages backward in time: returns up to count messages received strictly before receivedTime,
   * newest first, with the same optional sender exclusion and type filter as getAll.
   */
  @Override
  public List<MessageEntity> getHistoryMessagesBeforeTime(final int type,
      final String conversationId, final long receivedTime, final int count,
      final List<Long> excludeSenderList, final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    // The receivedTime bound is part of every query this method builds, so no WHERE 1 = 1 is
    // needed and the filters attach with AND directly.
    _stringBuilder.append(" WHERE receivedTime < ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    // ORDER BY receivedTime DESC with LIMIT yields the newest count messages below the bound.
    // Passing the oldest receivedTime of one page as the next bound walks further back, and
    // messages sharing that exact time are excluded by the strict <.
    _stringBuilder.append(" ORDER BY receivedTime DESC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, the time bound and the limit, plus one per list element.
    final int _argCount = 2 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receivedTime);
    // Filters start at 2 because position 1 already holds receivedTime.
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // The limit takes the last position. With 2 senders and 1 type, receivedTime is at 1, the
    // senders at 2 and 3, the type at 4 and count at 5, which is 2 + 2 + 1.
    _argIndex = 2 + _sendersCount + _typesCount;
    // count binds as a long, and SQLite treats a negative LIMIT as no limit, so count -1 returns
    // every older message.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item_2;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _item_2 = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the latest count messages of the conversation, newest first by receivedTime, with the
   * optional sender and type filters. Unlike the other overload, it has no time bound and runs its
   * own query.
   */
  @Override
  public List<MessageEntity> getHistoryMessages(final int type, final String conversationId,
      final int count, final List<Long> excludeSenderList, final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount + _typesCount > 0) {
      _stringBuilder.append(" WHERE 1 = 1");
    }
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    _stringBuilder.append(" ORDER BY receivedTime DESC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // One argument more than the filter elements, for the LIMIT. With no filters the SQL ends in
    // ORDER BY receivedTime DESC LIMIT ? and count binds at position 1.
    final int _argCount = 0 + _sendersCount + _typesCount + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // Recomputed from the counts rather than taken from the loop, which gives the same position
    // because the loops advanced once per element.
    _argIndex = 0 + _sendersCount + _typesCount + 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item_2;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _item_2 = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with direction 2 and sendStatus 4 whose messageId is greater than the given one,
   * after the optional sender and type filters. messageId is an exclusive lower bound, so passing
   * 0 counts every such row with a positive messageId and skips rows still at -1.
   */
  @Override
  public int getUnreadCount(final int type, final String conversationId, final long messageId,
      final List<Long> excludeSenderList, final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT count(1) FROM ");
    _stringBuilder.append(tableName);
    // The literals 2 and 4 must match what directionConverter and the send-status values written
    // elsewhere produce. maskAsRead rewrites sendStatus on direction 2 rows, which moves them into
    // or out of this count.
    _stringBuilder.append(" WHERE direction = 2 AND sendStatus = 4 AND messageId > ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    final String _sql = _stringBuilder.toString();
    // One argument for the messageId bound at position 1, then the list elements from 2 onward;
    // there is no LIMIT placeholder here.
    final int _argCount = 1 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(1) yields one row even for an empty table, so the 0 branch only guards a cursor with
      // no rows; column 0 holds the count.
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

  /**
   * Returns the lowest-messageId row that getUnreadCount would count, or null when that count
   * would be 0; the WHERE clause and binding order are the same as there.
   */
  @Override
  public MessageEntity getFirstUnreadMessage(final int type, final String conversationId,
      final long messageId, final List<Long> excludeSenderList,
      final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    _stringBuilder.append(" WHERE direction = 2 AND sendStatus = 4 AND messageId > ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    // ASC with LIMIT 1 picks the smallest messageId above the bound. The limit is a literal, so
    // the argument count matches getUnreadCount's.
    _stringBuilder.append(" ORDER BY messageId ASC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      // At most one row can come back because of LIMIT 1, so moveToFirst decides between that row
      // and null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirror of getFirstUnreadMessage with DESC ordering, so it returns the highest-messageId unread
   * row; the two return the same row when exactly one qualifies.
   */
  @Override
  public MessageEntity getLastUnreadMessage(final int type, final String conversationId,
      final long messageId, final List<Long> excludeSenderList,
      final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    _stringBuilder.append(" WHERE direction = 2 AND sendStatus = 4 AND messageId > ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    // Only the direction of the ORDER BY differs from getFirstUnreadMessage; filters and binding
    // positions are identical.
    _stringBuilder.append(" ORDER BY messageId DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message by receivedTime after the optional filters, or null for an empty or
   * fully filtered table; ties on receivedTime resolve in whatever order SQLite yields.
   */
  @Override
  public MessageEntity getLastMessage(final int type, final String conversationId,
      final List<Long> excludeSenderList, final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount + _typesCount > 0) {
      _stringBuilder.append(" WHERE 1 = 1");
    }
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    // LIMIT 1 is a literal, so the argument count is just the list sizes and may be 0, in which
    // case the query has no placeholders at all.
    _stringBuilder.append(" ORDER BY receivedTime DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getFirstUnreadMessage with the extra condition mention > 0: it returns the qualifying row
   * with the smallest messageId above the bound, or null.
   */
  @Override
  public MessageEntity getFirstMentionMessage(final int type, final String conversationId,
      final long messageId, final List<Long> excludeSenderList,
      final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    // Any positive mention value qualifies; 0 and negative values are excluded. The messageId
    // bound stays the only fixed placeholder.
    _stringBuilder.append(" WHERE direction = 2 AND sendStatus = 4 AND mention > 0 AND messageId > ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    _stringBuilder.append(" ORDER BY messageId ASC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest-messageId counterpart of getFirstMentionMessage, using DESC and LIMIT 1 over the same
   * filtered rows.
   */
  @Override
  public MessageEntity getLastMentionMessage(final int type, final String conversationId,
      final long messageId, final List<Long> excludeSenderList,
      final List<Integer> messageTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String tableName = getTableName(type, conversationId);
    _stringBuilder.append("SELECT * FROM ");
    _stringBuilder.append(tableName);
    _stringBuilder.append(" WHERE direction = 2 AND sendStatus = 4 AND mention > 0 AND messageId > ?");
    final int _sendersCount = excludeSenderList == null ? 0 : excludeSenderList.size();
    final int _typesCount = messageTypeList == null ? 0 : messageTypeList.size();
    if (_sendersCount > 0) {
      _stringBuilder.append(" AND senderId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _sendersCount);
      _stringBuilder.append(")");
    }
    if (_typesCount > 0) {
      _stringBuilder.append(" AND type IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _typesCount);
      _stringBuilder.append(")");
    }
    // With one qualifying row, this and getFirstMentionMessage return the same message.
    _stringBuilder.append(" ORDER BY messageId DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _sendersCount + _typesCount;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    if (excludeSenderList != null) {
      for (Long _item : excludeSenderList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (messageTypeList != null) {
      for (Integer _item_1 : messageTypeList) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfLocalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "localUuid");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final int _cursorIndexOfReplayRootMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayRootMessageId");
      final int _cursorIndexOfReplayMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replayMessageId");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLocalPath");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfGameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "gameExtra");
      final int _cursorIndexOfSdkExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkExtra");
      final int _cursorIndexOfAppExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "appExtra");
      final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfErrorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errorInfo");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpLocalUuid;
        if (_cursor.isNull(_cursorIndexOfLocalUuid)) {
          _tmpLocalUuid = null;
        } else {
          _tmpLocalUuid = _cursor.getString(_cursorIndexOfLocalUuid);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final int _tmpMention;
        _tmpMention = _cursor.getInt(_cursorIndexOfMention);
        final List<String> _tmpThemes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfThemes);
        }
        _tmpThemes = CommonConverter.INSTANCE.listRevert(_tmp);
        final long _tmpReplayRootMessageId;
        _tmpReplayRootMessageId = _cursor.getLong(_cursorIndexOfReplayRootMessageId);
        final long _tmpReplayMessageId;
        _tmpReplayMessageId = _cursor.getLong(_cursorIndexOfReplayMessageId);
        final String _tmpMediaLocalPath;
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final MessageDirection _tmpDirection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirection);
        _tmpDirection = MessageConverter.INSTANCE.directionRevert(_tmp_1);
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        final String _tmpGameExtra;
        if (_cursor.isNull(_cursorIndexOfGameExtra)) {
          _tmpGameExtra = null;
        } else {
          _tmpGameExtra = _cursor.getString(_cursorIndexOfGameExtra);
        }
        final String _tmpSdkExtra;
        if (_cursor.isNull(_cursorIndexOfSdkExtra)) {
          _tmpSdkExtra = null;
        } else {
          _tmpSdkExtra = _cursor.getString(_cursorIndexOfSdkExtra);
        }
        final String _tmpAppExtra;
        if (_cursor.isNull(_cursorIndexOfAppExtra)) {
          _tmpAppExtra = null;
        } else {
          _tmpAppExtra = _cursor.getString(_cursorIndexOfAppExtra);
        }
        final String _tmpOriginalLanguage;
        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
          _tmpOriginalLanguage = null;
        } else {
          _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
        }
        final MessageTranslate _tmpTranslate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = MessageConverter.INSTANCE.translateRevert(_tmp_2);
        final MessageError _tmpErrorInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfErrorInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfErrorInfo);
        }
        _tmpErrorInfo = MessageConverter.INSTANCE.errorRevert(_tmp_3);
        _result = new MessageEntity(_tmpId,_tmpType,_tmpSenderId,_tmpServerId,_tmpConversationId,_tmpConversationType,_tmpLocalUuid,_tmpMessageId,_tmpContent,_tmpSentTime,_tmpReceivedTime,_tmpMention,_tmpThemes,_tmpReplayRootMessageId,_tmpReplayMessageId,_tmpMediaLocalPath,_tmpSendStatus,_tmpDirection,_tmpGameType,_tmpGameExtra,_tmpSdkExtra,_tmpAppExtra,_tmpOriginalLanguage,_tmpTranslate,_tmpErrorInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes all rows of the conversation table in a transaction and returns the number removed,
   * leaving the table ready for new inserts.
   */
  @Override
  public int delete(final int type, final String conversationId) {
    final String tableName = getTableName(type, conversationId);
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire(tableName);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the rows deleted, so 0 means the table was already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Drops the conversation table in a transaction. Afterwards isExist returns false for it, and
   * create must run before the conversation is used again.
   */
  @Override
  public int drop(final int type, final String conversationId) {
    final String tableName = getTableName(type, conversationId);
    __db.assertNotSuspendingTransaction();
    // The prepared statement carries the table name in its SQL text, so acquire is given the
    // resolved name just as for the row-level statements.
    SupportSQLiteStatement _stmt = __preparedStmtOfDrop.acquire(tableName);
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDrop.release(_stmt);
    }
  }

  /**
   * Checks sqlite_master for an entry whose name equals the conversation's table name and returns
   * true when a row comes back. It is the way to test for the table before drop or before relying
   * on an earlier create.
   */
  @Override
  public boolean isExist(final int type, final String conversationId) {
    final String tableName = getTableName(type, conversationId);
    // The table name is bound as a parameter here because it is compared as a value, not used as
    // an identifier.
    final String _sql = "SELECT * FROM sqlite_master WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the presence of a row matters; no column is read.
      if(_cursor.moveToFirst()) {
        return true;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The single point where a conversation maps to its table name. Every method here that names a
   * table, create included, resolves it through this, so TableInfo.getName decides which table
   * they all share.
   */
  private final String getTableName(final int type, final String conversationId) {
    // A new TableInfo is built per call and keeps only the conversationId, so type has no effect
    // on the name; the same conversationId under two types resolves to one table.
    final TableInfo tableInfo = new TableInfo(type, conversationId);
    return tableInfo.getName();
  }

  /**
   * Returns the largest messageId in the conversation table. MAX over an empty table yields one
   * row holding NULL, and Android's windowed cursor reads that NULL through getLong as 0, so an
   * empty table gives 0; a table whose rows all hold -1 gives -1.
   */
  @Override
  public long getMaxMessageId(final int type, final String conversationId) {
    final String tableName = getTableName(type, conversationId);
    final String _sql = "SELECT MAX(messageId) FROM " + tableName;
    // No arguments are bound; the table name is already part of the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Derives a conversation's table name. The constructor accepts a type but stores only targetId,
   * so the name depends on the conversation id alone.
   */
  static class TableInfo {
    /**
     * Fixed start of every message table name, followed by an underscore and the string
     * EncryptHelper.md5 returns for the key.
     */
    static final String PREFIX = "message";

    /**
     * The conversation id the name is derived from; final and set only in the constructor.
     */
    final String key;

    TableInfo(int type, String targetId) {
      this.key = targetId;
    }

    /**
     * The name is PREFIX, an underscore, then EncryptHelper.INSTANCE.md5(key). For a
     * conversationId of abc, the result is message_ followed by whatever md5 returns for abc, so
     * the raw conversation id does not appear in the name.
     */
    public String getName() {
      StringBuffer tableName = new StringBuffer(PREFIX);
      tableName.append("_").append(EncryptHelper.INSTANCE.md5(key));
      return tableName.toString();
    }
  }
}
