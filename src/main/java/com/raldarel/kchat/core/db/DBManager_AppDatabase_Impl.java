/*
 * Builds the open helper that creates, migrates and checks the SQLite file behind
 * DBManager.AppDatabase, and hands out one lazily built DAO per entity table. createOpenHelper
 * wraps a RoomOpenHelper delegate in the helper factory from the builder config. On first creation
 * the delegate runs createAllTables. On a version change Room runs migrations between onPreMigrate
 * and onPostMigrate and then onValidateSchema. On each open, onOpen records the database and
 * starts the invalidation tracker, which watches the same three tables that clearAllTables
 * empties. No auto-migrations are declared, and the three DAO getters share this instance as their
 * RoomDatabase.
 */
package com.raldarel.kchat.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of DBManager.AppDatabase that Room.databaseBuilder loads by name
 * (DBManager_AppDatabase_Impl), written in the shape of Room's generated code (the build runs no
 * annotation processor). Schema version 3 with the entities UserEntity (users),
 * ConversationEntity (conversation) and HistorySyncMessageEntity (history); the per-conversation
 * message_* tables are made and read by MessageDaoImpl and are not part of the checked schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBManager_AppDatabase_Impl extends DBManager.AppDatabase {
  // Version handed to the RoomOpenHelper delegate; an existing file stamped with a different
  // version goes through migrations, or through dropAllTables when the builder allows destructive
  // fallback.
  private static final int VERSION = 3;

  /**
   * Hash of the schema below, stored in room_master_table and checked on every open.
   */
  private static final String IDENTITY_HASH = "f9502c6e2df9088b2918401fa419d5b7";

  // Each of the three DAO fields is volatile so that the unlocked first read in its getter sees a
  // fully built instance written under the lock by another thread; each stays null until its
  // getter first runs.
  private volatile UserDao _userDao;

  private volatile ConversationDao _conversationDao;

  private volatile HistoryMessageDao _historyMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The identity hash is passed as both the current and the legacy hash; if the hash stored in
    // room_master_table differs, Room refuses to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // uid is a plain INTEGER key with no AUTOINCREMENT, so callers supply it; these columns
        // and their NOT NULL flags must match the users TableInfo in onValidateSchema, or
        // validation after a migration fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `name` TEXT, `photoUrl` TEXT, `serverId` INTEGER NOT NULL, `allianceId` TEXT, `allianceName` TEXT, `allianceRank` INTEGER NOT NULL, `level` INTEGER NOT NULL, `language` TEXT, `extra` TEXT, `property` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // _id is the row key; the unique index below keeps each (type, id) pair distinct, so two
        // rows may share an id string only when their type differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `type` INTEGER NOT NULL, `title` TEXT, `portrait_url` TEXT, `draft` TEXT, `draft_time` INTEGER NOT NULL, `top_time` INTEGER NOT NULL, `members` TEXT, `roomOwner` INTEGER, `max_read_message_id` INTEGER NOT NULL, `max_sync_message_id` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, `notification_status` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_type_id` ON `conversation` (`type`, `id`)");
        // The unique index that follows allows one row per (conversation_id, message_id) pair;
        // inserts from HistoryMessageDao_Impl either abort or skip a repeated pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `conversation_id` TEXT NOT NULL, `message_id` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_conversation_id_message_id` ON `history` (`conversation_id`, `message_id`)");
        // room_master_table is created and stamped with IDENTITY_HASH after the entity tables, and
        // later opens compare the stored hash against IDENTITY_HASH.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped here; the message_* tables are untouched. On
        // destructive migration Room calls this and then recreates the tables through
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        // mCallbacks is read into a local once so the null check and the loop see the same list;
        // it may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first so that the tracker setup and the callbacks that follow work on
        // the connection just opened.
        mDatabase = db;
        // Sets up the tracker's bookkeeping on this connection; without it, writes through the
        // DAOs would not reach observers of users, conversation or history.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migrations run; this schema declares no FTS table, so
        // normally there are none to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations; onValidateSchema checks the result.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      /**
       * Run after migrations: the three entity tables must match the entities exactly.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives name, declared type, NOT NULL flag and position in the
        // primary key (0 when not part of it); uid is INTEGER, not null, key position 1, matching
        // PRIMARY KEY(`uid`) above.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(12);
        _columnsUsers.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("allianceId", new TableInfo.Column("allianceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("allianceName", new TableInfo.Column("allianceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("allianceRank", new TableInfo.Column("allianceRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("property", new TableInfo.Column("property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // The first mismatching table ends validation; the message carries both layouts, and
          // Room raises it as an error during open.
          return new RoomOpenHelper.ValidationResult(false, "users(com.raldarel.kchat.core.db.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(14);
        // _id carries false for NOT NULL with key position 1, because the INTEGER PRIMARY KEY
        // AUTOINCREMENT column is not declared NOT NULL in the create statement, and the two must
        // agree.
        _columnsConversation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("portrait_url", new TableInfo.Column("portrait_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("draft_time", new TableInfo.Column("draft_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("top_time", new TableInfo.Column("top_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // roomOwner is the only non-key INTEGER column in this table that may hold NULL.
        _columnsConversation.put("roomOwner", new TableInfo.Column("roomOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("max_read_message_id", new TableInfo.Column("max_read_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("max_sync_message_id", new TableInfo.Column("max_sync_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("notification_status", new TableInfo.Column("notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // Name, uniqueness, column order and sort order must all match what CREATE UNIQUE INDEX
        // made: type then id, both ascending.
        _indicesConversation.add(new TableInfo.Index("index_conversation_type_id", true, Arrays.asList("type", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.raldarel.kchat.core.db.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // conversation_id is NOT NULL in history, so a row bound with a null conversation id fails
        // the constraint on insert.
        _columnsHistory.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(1);
        _indicesHistory.add(new TableInfo.Index("index_history_conversation_id_message_id", true, Arrays.asList("conversation_id", "message_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.raldarel.kchat.core.db.HistorySyncMessageEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder config, the config's factory chooses the SQLite helper,
    // and _openCallback receives its create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: no FTS tables or views are tracked. Observers can
    // subscribe only to the three tables named below, not to the message_* tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "conversation", "history");
  }

  @Override
  public void clearAllTables() {
    // Rejects the main thread, since the deletes, checkpoint and VACUUM below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file;
      // VACUUM then shrinks it only when no outer transaction is still open, since SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converter classes it needs; UserDao_Impl and HistoryMessageDao_Impl
    // return empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryMessageDao.class, HistoryMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations: a version change depends on manual
    // migrations or destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao getUserDao() {
    // Double-checked lazy init: the fast path reads the volatile field without locking; the lock
    // on this database, shared by all three getters, is taken only while the DAO is unbuilt, and
    // the second null check stops two racing threads from building two instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized (this) {
        if (_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public HistoryMessageDao getHistoryMessageDao() {
    if (_historyMessageDao != null) {
      return _historyMessageDao;
    } else {
      synchronized (this) {
        if (_historyMessageDao == null) {
          _historyMessageDao = new HistoryMessageDao_Impl(this);
        }
        return _historyMessageDao;
      }
    }
  }
}
