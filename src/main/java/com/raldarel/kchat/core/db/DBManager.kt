/*
 * Keeps one Room database per account for a chat client, holding users, conversations and one
 * message table per conversation. DBManager is a single shared instance reached through instance.
 * init opens the database for an account and destroy closes it. Every query goes through the
 * nullable database field, so a call made before init or after destroy returns a null, false, 0 or
 * -1 default and touches no storage. ConversationDB writes the conversation row before its
 * messages and keeps each multi-step operation inside runInTransaction. Its reads check that the
 * message table exists, filter through the DBFilter and attach the sender and the replied-to
 * message. UserDB converts between UserInfo and UserEntity around the user DAO.
 */
package com.raldarel.kchat.core.db

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.raldarel.chat.common.helper.IOUtils
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.db.impl.MessageDaoImpl
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageTranslate
import java.io.File
import java.util.concurrent.Callable

class DBManager private constructor(){

    /**
     * Null until init and again after destroy. Every DAO call in this class uses a safe call on
     * it, so nothing runs against storage while it is null.
     */
    private var database: AppDatabase? = null
    /**
     * Set by init and cleared by destroy. Here it is only read for destroy's debug log.
     */
    private var currentAccount: Long? = null

    /**
     * Optional filter installed through setDBFilter. While it is null, getDbFilter falls back to
     * DBFilterDefault.
     */
    private var dbFilter : DBFilter? = null
    /**
     * Called once per argument in every filtered query. With no filter set, each call builds a new
     * DBFilterDefault, so a single query may create two of them.
     */
    private fun getDbFilter(): DBFilter {
        return this.dbFilter ?: DBFilterDefault()
    }

    /**
     * Both helpers are inner classes, so they read the enclosing database field at the moment of
     * each call. After destroy and a new init they work on the new database without being
     * recreated.
     */
    val userDB = UserDB()
    val conversationDB = ConversationDB()

    /**
     * Passing null restores the DBFilterDefault behaviour for every later query.
     */
    fun setDBFilter(chatDBFilter: DBFilter?) {
        this.dbFilter = chatDBFilter
    }

    /**
     * Builds the database file path, which also creates the account directory, and configures Room
     * with both migrations. The result is assigned over any existing instance, and only destroy
     * closes a database. The method returns true in every case, so it reports no failure through
     * its result.
     */
    fun init(context: Context, account: Long, serverId: Long): Boolean {
        val dbName = getDBName(context, account, serverId)
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(
                TAG,
                "init account: $account, serverId: $serverId, db file: $dbName."
            )
        }
        // allowMainThreadQueries lets the synchronous DAO calls below run on the main thread. The
        // two migrations let a version 1 or version 2 file be upgraded step by step up to version
        // 3.
        database =
            Room.databaseBuilder(context, AppDatabase::class.java, dbName)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when the database file is created for the first time, not when an
                    // existing file is opened. It adds nothing but a debug log.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(
                                TAG,
                                "create account: $account, serverId: $serverId db file " + db.path
                            )
                        }
                    }
                })
                .build()
        currentAccount = account
        return true
    }

    /**
     * The account argument is only logged. Whatever database is currently open is closed, whether
     * or not it belongs to that account.
     */
    fun destroy(account: Long) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(
                TAG,
                "try to close account $account db, current account: $currentAccount."
            )
        }
        // The database is closed before the reference is dropped. Later calls then see null and
        // return their defaults instead of using a closed database.
        database?.close()
        database = null
        currentAccount = null
    }

    // one database directory per account
    private fun getDBName(context: Context, account: Long, serverId: Long): String {
        // Only the account shapes the path. For example, account 42 gives
        // <filesDir>/42/chat_database.db, and the serverId does not appear in it.
        val dir = File(context.filesDir.absoluteFile.toString() + File.separator + account)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir.toString() + File.separator + DB_NAME
    }

    /**
     * Room supplies the three abstract DAO getters. getMessageDao is written here instead and
     * hands the database to MessageDaoImpl, which holds the per-conversation message tables.
     */
    abstract class AppDatabase : RoomDatabase() {
        abstract fun getUserDao(): UserDao?
        abstract fun getConversationDao(): ConversationDao?
        abstract fun getHistoryMessageDao(): HistoryMessageDao?

        fun getMessageDao(): MessageDao? {
            // A new MessageDaoImpl is built on every call, so one transaction below may create
            // several of them, all wrapping the same database.
            return MessageDaoImpl(this)
        }
    }

    /**
     * Conversation rows and their message tables. Each conversation is identified by a type and an
     * id, and that pair is passed through to every DAO call.
     */
    inner class ConversationDB {
        /**
         * Looks up the conversation by type and id. If no row exists, it inserts one and creates
         * the message table when the insert returns a positive row id, and this branch ends at
         * true. If a row exists, it updates it and reports whether any row changed. The !! on
         * entity.id throws when the id is null.
         */
        fun insertOrUpdate(entity: ConversationEntity): Boolean {
            return database?.runInTransaction(
                Callable<Boolean> {
                    val conv: ConversationEntity? =
                        database?.getConversationDao()
                            ?.getConversation(entity.type, entity.id!!)
                    if (conv == null) {
                        val convRet: Long =
                            database?.getConversationDao()
                                ?.insert(entity) ?: 0L
                        if (convRet > 0) {
                            //create message table
                            database?.getMessageDao()
                                ?.create(entity.type, entity.id!!)
                        }
                    } else {
                        // Copies the stored row's _id into the incoming entity so that the update
                        // applies to the existing row.
                        entity._id = conv._id
                        val convRet: Int = database?.getConversationDao()
                            ?.update(entity) ?: 0
                        return@Callable convRet > 0
                    }
                    true
                }
            ) ?: false
        }

        /**
         * Each entity runs in its own transaction, and the individual results are discarded, so
         * this returns true for any list, including an empty one.
         */
        fun insertOrUpdates(entities: List<ConversationEntity>): Boolean {
            for (entity in entities) {
                insertOrUpdate(entity)
            }
            return true
        }

        fun getAllConversation(): List<ConversationEntity>? {
            return database?.getConversationDao()?.getAll()
        }

        fun getConversationByTypes(types: List<Int>): List<ConversationEntity>? {
            return database?.getConversationDao()?.getConversationByTypes(types)
        }

        fun getConversation(conversationType: Int, conversationId: String): ConversationEntity? {
            return database?.getConversationDao()?.getConversation(conversationType, conversationId)
        }

        /**
         * Builds the view of one conversation: the 20 newest history messages (with Long.MAX_VALUE
         * as the time bound), the max message id, the unread count, the last message and the first
         * mention after maxReadMessageId. Each helper opens its own runInTransaction, which nests
         * inside this one, so all five reads run inside the same outer transaction. The unread
         * count uses the read position stored in the conversation row, not the maxReadMessageId
         * argument.
         */
        fun getMessageList(
            conversationType: Int,
            conversationId: String,
            maxReadMessageId: Long
        ): MessageListEntity? {
            return database?.runInTransaction(Callable<MessageListEntity?> {
                val entity = MessageListEntity()
                entity.messages = getHistoryMessages(
                    conversationType,
                    conversationId,
                    Long.MAX_VALUE,
                    20
                )
                entity.maxMessageId = getMaxMessageId(
                    conversationType,
                    conversationId
                )
                entity.unreadCount =
                    getUnreadCount(
                        conversationType,
                        conversationId
                    )
                entity.lastMessage = getLastMessage(
                    conversationType,
                    conversationId
                )
                entity.firstMentionMessage =
                    getFirstMentionMessage(
                        conversationType,
                        conversationId,
                        maxReadMessageId
                    )
                entity
            })
        }

        /**
         * True only when the DAO reports at least one changed row. A null database or zero rows
         * gives false.
         */
        fun setTopTime(type: Int, id: String, topTime: Long): Boolean {
            val res: Int? = database?.getConversationDao()
                ?.setTopTime(type, id, topTime)
            return res != null && res > 0
        }

        fun setNotificationStatus(type: Int, id: String, status: Int): Boolean {
            val res: Int? = database?.getConversationDao()
                ?.setNotificationStatus(type, id, status)
            return res != null && res > 0
        }

        /**
         * Stores the new read position. If at least one row changed, it reads the stored value
         * back and uses that from then on. If the message table exists, it then marks the messages
         * up to that id. When the update changes no rows, or the database is null, the argument is
         * returned unchanged and no messages are touched.
         */
        fun maskAsRead(type: Int, id: String, maxReadMessageId: Long): Long {
            return database?.runInTransaction(Callable<Long> {
                var messageId = maxReadMessageId
                val res: Int? = database?.getConversationDao()
                    ?.setMaxReadeMessageId(
                        type,
                        id,
                        messageId
                    )
                if (res != null && res > 0) {
                    // The value read back from the conversation row, not the argument, becomes
                    // both the return value and the bound used for marking messages.
                    messageId = database?.getConversationDao()
                        ?.getMaxReadeMessageId(type, id) ?: messageId
                    val exist: Boolean? = database?.getMessageDao()
                        ?.isExist(
                            type,
                            id
                        )
                    if (exist == true) {
                        // 5: unread status
                        database?.getMessageDao()?.maskAsRead(
                            type,
                            id,
                            5,
                            messageId
                        )
                    }
                }
                messageId
            }) ?: maxReadMessageId
        }

        /**
         * The draft may be null and is passed to the DAO as it is, together with its time. The
         * result is true only when a row changed.
         */
        fun saveDraft(type: Int, id: String, draft: String?, time: Long): Boolean {
            val res: Int? = database?.getConversationDao()
                ?.setDraft(type, id, draft, time)
            return res != null && res > 0
        }

        /**
         * Returns the conversation's highest message id as it was before the table is dropped, or
         * -1. It gives -1 when the message table does not exist, and in that case the conversation
         * row is not deleted either.
         */
        fun delete(type: Int, id: String): Long {
            return database?.runInTransaction(Callable<Long> {
                var maxMessageId: Long = -1
                val exist: Boolean? = database?.getMessageDao()
                    ?.isExist(type, id)
                if (exist == true) {
                    // The max id has to be read before drop, because once the table is dropped it
                    // can no longer be queried.
                    maxMessageId = database?.getMessageDao()
                        ?.getMaxMessageId(type, id) ?: -1L
                    database?.getMessageDao()
                        ?.drop(type, id)
                    database?.getConversationDao()
                        ?.delete(type, id)
                }
                maxMessageId
            }) ?: -1L
        }

        /**
         * All the deletions share one outer transaction, so each nested delete joins it. The
         * per-item results are discarded and the method returns true whenever the database is
         * open.
         */
        fun deletes(conversations: List<ConversationKeyEntity>): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                for (conversation in conversations) {
                    delete(conversation.type, conversation.id)
                }
                true
            }) ?: false
        }

        /**
         * Upserts the conversation row, then the single message. A new message also moves the
         * conversation's last time to the message's receivedTime, and the result reflects that
         * update. An existing message is only updated, so the last time stays as it was. For a new
         * message whose insert gives no positive id, the result is false.
         */
        fun insertOrUpdateMessage(
            cEntity: ConversationEntity,
            mEntity: MessageEntity
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                val conv: ConversationEntity? =
                    database?.getConversationDao()?.getConversation(
                        cEntity.type,
                        cEntity.id!!
                    )
                if (conv == null) {
                    val convRet: Long? = database?.getConversationDao()
                        ?.insert(cEntity)
                    if (convRet != null && convRet > 0) {
                        //create message table
                        database?.getMessageDao()
                            ?.create(cEntity.type, cEntity.id!!)
                    }
                } else {
                    // On this branch create is also called after the row update, so the message
                    // table is requested even when the conversation row already existed.
                    cEntity._id = conv._id
                    database?.getConversationDao()?.update(cEntity)
                    //create message table
                    database?.getMessageDao()
                        ?.create(cEntity.type, cEntity.id!!)
                }
                val msg: MessageEntity? = database?.getMessageDao()
                    ?.getMessage(mEntity)
                // getMessage matches the incoming entity against the stored messages. Its null
                // result is what decides between insert and update.
                if (null == msg) {
                    val msgRet: Long? = database?.getMessageDao()
                        ?.insert(mEntity)
                    if (msgRet != null && msgRet > 0) {
                        val lastTimeRet: Int = database?.getConversationDao()
                            ?.setLastTime(
                                cEntity.type,
                                cEntity.id!!,
                                mEntity.receivedTime
                            ) ?: 0
                        return@Callable lastTimeRet > 0
                    }
                    return@Callable false
                } else {
                    val msgRet: Int = database?.getMessageDao()?.update(mEntity) ?: 0
                    return@Callable msgRet > 0
                }
            }) ?: false
        }

        fun insertOrUpdateMessages(
            cEntity: ConversationEntity,
            entities: List<MessageEntity>
        ): Boolean {
            // Uses the same conversation upsert as insertOrUpdateMessage, then handles the whole
            // message batch inside the same transaction.
            return database?.runInTransaction(Callable<Boolean> {
                val conv: ConversationEntity? =
                    database?.getConversationDao()?.getConversation(
                        cEntity.type,
                        cEntity.id!!
                    )
                if (conv == null) {
                    val convRet: Long? = database?.getConversationDao()
                        ?.insert(cEntity)
                    if (convRet != null && convRet > 0) {
                        //create message table
                        database?.getMessageDao()
                            ?.create(cEntity.type, cEntity.id!!)
                    }
                } else {
                    cEntity._id = conv._id
                    database?.getConversationDao()?.update(cEntity)
                    //create message table
                    database?.getMessageDao()
                        ?.create(cEntity.type, cEntity.id!!)
                }
                // Only messages actually inserted raise maxTime; updated ones do not. For example,
                // inserts at receivedTime 100, 250 and 180 set the last time to 250. If nothing
                // new is inserted, the last time is left as it is.
                var maxTime: Long = -1
                // Each message is looked up on its own. For example, a list of 5 where 2 already
                // exist gives 3 inserts and 2 updates, and only those 3 inserts can move maxTime.
                for (message in entities) {
                    val msg: MessageEntity? = database?.getMessageDao()
                        ?.getMessage(message)
                    if (null == msg) {
                        val msgRet: Long? = database?.getMessageDao()
                            ?.insert(message)
                        if (msgRet != null && msgRet > 0) {
                            if (message.receivedTime > maxTime) {
                                maxTime = message.receivedTime
                            }
                        }
                    } else {
                        database?.getMessageDao()?.update(message)
                    }
                }
                // This is also reached with an empty list. The conversation row has still been
                // upserted, and the method returns true.
                if (maxTime < 0) {
                    return@Callable true
                }
                val lastTimeRet: Int = database?.getConversationDao()
                    ?.setLastTime(cEntity.type, cEntity.id!!, maxTime) ?: 0
                return@Callable lastTimeRet > 0
            }) ?: false
        }

        /**
         * Removes the messages through delete(type, id) but keeps the conversation row, unlike
         * delete, which also calls drop and removes the row. The result is true whenever the table
         * exists, whatever the DAO call removed.
         */
        fun clearMessage(type: Int, id: String): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                return@Callable if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    database?.getMessageDao()
                        ?.delete(type, id)
                    true
                } else false
            }) ?: false
        }

        /**
         * Writes a translation for one message, found by messageId. Both originalLanguage and
         * translate may be null and are passed on as they are. The result is false if the message
         * table is missing or no row changed.
         */
        fun setTranslate(
            type: Int,
            id: String,
            messageId: Long,
            originalLanguage: String?,
            translate: MessageTranslate?
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                var flag = false
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val res: Int? = database?.getMessageDao()
                        ?.setTranslate(
                            type,
                            id,
                            messageId,
                            originalLanguage,
                            translate
                        )
                    flag = res != null && res > 0
                }
                flag
            }) ?: false
        }

        /**
         * Batch form of setTranslate. The DAO returns the Boolean itself, and a null from it
         * counts as false.
         */
        fun setTranslates(
            type: Int,
            id: String,
            messages: List<MessageEntity>
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                var flag = false
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    flag = database?.getMessageDao()
                        ?.setTranslates(
                            type,
                            id,
                            messages
                        ) ?: false
                }
                flag
            }) ?: false
        }

        /**
         * Writes appExtra onto the message with messageId. The result is true only when the
         * message table exists and at least one row changed.
         */
        fun markMessageAsRecall(
            type: Int,
            id: String,
            appExtra: String,
            messageId: Long
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                var flag = false
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val res: Int? = database?.getMessageDao()
                        ?.markMessageAsRecall(
                            type,
                            id,
                            appExtra,
                            messageId
                        )
                    flag = res != null && res > 0
                }
                flag
            }) ?: false
        }

        /**
         * The direction decides how uuid is matched. For RECEIVE it is matched as the message id,
         * and for any other direction as the local id. The same rule is used in deleteMessage.
         */
        fun updateMediaLocalPath(
            type: Int,
            id: String,
            uuid: String,
            direction: MessageDirection,
            mediaLocalPatch: String
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                var flag = false
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val res: Int?
                    if (MessageDirection.RECEIVE == direction) {
                        res = database?.getMessageDao()
                            ?.updateMediaLocalPathByMessageId(
                                type,
                                id,
                                uuid,
                                mediaLocalPatch
                            )
                    } else {
                        res = database?.getMessageDao()
                            ?.updateMediaLocalPathByLocalId(
                                type,
                                id,
                                uuid,
                                mediaLocalPatch
                            )
                    }
                    flag = res != null && res > 0
                }
                flag
            }) ?: false
        }

        /**
         * Returns null when the message table is missing. getHistoryMessages returns an empty list
         * in that case instead.
         */
        fun getMessageIds(type: Int, id: String): List<String>? {
            return database?.runInTransaction(Callable<List<String>?> {
                var messageIds: List<String>? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    messageIds = database?.getMessageDao()
                        ?.getAllMessageIds(type, id)
                }
                messageIds
            })
        }

        /**
         * Returns the raw stored message. Unlike the unread, last and mention lookups, it does not
         * attach sender or replay.
         */
        fun getMessage(
            type: Int,
            id: String,
            messageId: Long
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getMessageByMessageId(
                            type,
                            id,
                            messageId
                        )
                }
                entity
            })
        }

        /**
         * The read bound is taken from the conversation row, and 0 is used when none is stored.
         * The blocked users and the supported message types for this type are passed to the count.
         * A missing table, a null DAO result and a null database all give 0.
         */
        fun getUnreadCount(
            type: Int,
            id: String
        ): Int {
            return database?.runInTransaction(Callable<Int?> {
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val maxReadMessageId: Long = database?.getConversationDao()
                        ?.getMaxReadeMessageId(type, id) ?: 0L
                    return@Callable database?.getMessageDao()
                        ?.getUnreadCount(
                            type,
                            id,
                            maxReadMessageId,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                }
                0
            }) ?: 0
        }

        /**
         * The maxReadMessageId argument is the read bound here, not the stored one. The
         * blocked-user and message-type filters from getDbFilter are applied.
         */
        fun getFirstUnreadMessage(
            type: Int,
            id: String,
            maxReadMessageId: Long
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getFirstUnreadMessage(
                            type,
                            id,
                            maxReadMessageId,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                    if (entity != null) {
                        // The sender is resolved by senderId and may stay null if no user row
                        // exists.
                        entity.sender =
                            database?.getUserDao()
                                ?.getUserById(entity.senderId)
                        // A replayMessageId below zero means there is no reply to attach.
                        // MIGRATION_2_3 fills old rows with -1, so those rows read as having no
                        // reply.
                        if (entity.replayMessageId >= 0) {
                            val replay: MessageEntity? = database?.getMessageDao()
                                ?.getMessageByMessageId(
                                    entity.conversationType,
                                    entity.conversationId,
                                    entity.replayMessageId
                                )
                            entity.replay = replay
                        }
                    }
                }
                entity
            })
        }

        /**
         * Same flow as getFirstUnreadMessage, with the DAO's last-unread query.
         */
        fun getLastUnreadMessage(
            type: Int,
            id: String,
            maxReadMessageId: Long
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getLastUnreadMessage(
                            type,
                            id,
                            maxReadMessageId,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )

                    if (entity != null) {
                        entity.sender =
                            database?.getUserDao()
                                ?.getUserById(entity.senderId)
                        if (entity.replayMessageId >= 0) {
                            val replay: MessageEntity? = database?.getMessageDao()
                                ?.getMessageByMessageId(
                                    entity.conversationType,
                                    entity.conversationId,
                                    entity.replayMessageId
                                )
                            entity.replay = replay
                        }
                    }

                }
                entity
            })
        }

        /**
         * No read bound is used here, only the blocked-user and message-type filters. The result
         * gets the same sender and replay enrichment.
         */
        fun getLastMessage(
            type: Int,
            id: String
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getLastMessage(
                            type,
                            id,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                    if (entity != null) {
                        entity.sender =
                            database?.getUserDao()
                                ?.getUserById(entity.senderId)

                        if (entity.replayMessageId >= 0) {
                            val replay : MessageEntity? = database?.getMessageDao()
                                ?.getMessageByMessageId(
                                    entity.conversationType,
                                    entity.conversationId,
                                    entity.replayMessageId
                                )
                            entity.replay =
                                replay
                        }
                    }
                }
                entity
            })
        }

        /**
         * Filtered query for the first mention after maxReadMessageId. It is enriched like
         * getFirstUnreadMessage and is also used by getMessageList.
         */
        fun getFirstMentionMessage(
            type: Int,
            id: String,
            maxReadMessageId: Long
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getFirstMentionMessage(
                            type,
                            id,
                            maxReadMessageId,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                    if (entity != null) {
                        entity.sender =
                            database?.getUserDao()
                                ?.getUserById(entity.senderId)

                        if (entity.replayMessageId >= 0) {
                            val replay: MessageEntity? = database?.getMessageDao()
                                ?.getMessageByMessageId(
                                    entity.conversationType,
                                    entity.conversationId,
                                    entity.replayMessageId
                                )
                            entity.replay =
                                replay
                        }
                    }
                }
                entity
            })
        }

        /**
         * Counterpart of getFirstMentionMessage that returns the last mention after
         * maxReadMessageId, with the same enrichment.
         */
        fun getLastMentionMessage(
            type: Int,
            id: String,
            maxReadMessageId: Long
        ): MessageEntity? {
            return database?.runInTransaction(Callable<MessageEntity?> {
                var entity: MessageEntity? =
                    null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    entity = database?.getMessageDao()
                        ?.getLastMentionMessage(
                            type,
                            id,
                            maxReadMessageId,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                    if (entity != null) {
                        entity.sender =
                            database?.getUserDao()
                                ?.getUserById(entity.senderId)

                        if (entity.replayMessageId >= 0) {
                            val replay: MessageEntity? = database?.getMessageDao()
                                ?.getMessageByMessageId(
                                    entity.conversationType,
                                    entity.conversationId,
                                    entity.replayMessageId
                                )
                            entity.replay =
                                replay
                        }
                    }
                }
                entity
            })
        }

        /**
         * Gives 0 when the table is missing or the DAO returns null. delete uses -1 for the same
         * situation.
         */
        private fun getMaxMessageId(type: Int, id: String): Long {
            return database?.runInTransaction(Callable<Long?> {
                var maxId: Long? = null
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    maxId = database?.getMessageDao()
                        ?.getMaxMessageId(type, id)
                }
                maxId
            }) ?: 0L
        }

        /**
         * Returns a page of filtered messages for the given time and limit, and getMessageList
         * calls it with Long.MAX_VALUE and 20. A missing table gives an empty list, while a null
         * database or a null DAO result gives null.
         */
        fun getHistoryMessages(
            type: Int,
            id: String,
            time: Long,
            limit: Int
        ): List<MessageEntity>? {
            return database?.runInTransaction(Callable<List<MessageEntity>?> {
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val entities: List<MessageEntity>? = database?.getMessageDao()
                        ?.getHistoryMessages(
                            type,
                            id,
                            time,
                            limit,
                            getDbFilter().getBlockUserId(),
                            getDbFilter().getSupportMessageType(type)
                        )
                    if (entities != null) {
                        // Each message costs up to two more queries, for the sender and the reply.
                        // For example, a page of 20 messages that are all replies adds 40 lookups,
                        // all inside this transaction.
                        for (entity in entities) {
                            entity.sender =
                                database?.getUserDao()
                                    ?.getUserById(
                                        entity.senderId
                                    )

                            if (entity.replayMessageId >= 0) {
                                val replay : MessageEntity? = database?.getMessageDao()
                                    ?.getMessageByMessageId(
                                        entity.conversationType,
                                        entity.conversationId,
                                        entity.replayMessageId
                                    )
                                entity.replay =
                                    replay
                            }

                        }
                    }
                    return@Callable entities
                }
                emptyList<MessageEntity>()
            })
        }

        /**
         * The uuid is matched as the message id when the direction is RECEIVE, and as the local id
         * otherwise. The result is true only when the table exists and a row was removed.
         */
        fun deleteMessage(
            type: Int,
            id: String,
            uuid: String,
            direction: MessageDirection
        ): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                var flag = false
                if (database?.getMessageDao()
                        ?.isExist(type, id) == true
                ) {
                    val res: Int?
                    if (MessageDirection.RECEIVE == direction) {
                        res = database?.getMessageDao()
                            ?.deleteByMessageId(
                                type,
                                id,
                                uuid
                            )
                    } else {
                        res = database?.getMessageDao()
                            ?.deleteByLocalId(
                                type,
                                id,
                                uuid
                            )
                    }
                    flag = res != null && res > 0
                }
                flag
            }) ?: false
        }

        fun getHistoryConversations(): List<HistoryConversation>? {
            return database?.getConversationDao()?.getHistories()
        }

        /**
         * Writes maxSyncMessageId for each conversationId in one transaction. The per-row results
         * are discarded, so the method returns true whenever the database is open.
         */
        fun updateHistoryConversations(historyConversations: List<HistoryConversation>): Boolean {
            return database?.runInTransaction(Callable<Boolean> {
                for (conversation in historyConversations) {
                    database?.getConversationDao()
                        ?.updateHistory(
                            conversation.conversationId,
                            conversation.maxSyncMessageId
                        )
                }
                true
            }) ?: false
        }

    }

    /**
     * Works directly on the user DAO. No method here opens a transaction.
     */
    inner class UserDB {
        fun getUser(userId: Long): UserInfo? {
            val entity: UserEntity? = database?.getUserDao()?.getUserById(userId)
            return if (null != entity) UserInfo(entity) else null
        }

        /**
         * Both an empty id list and an empty or missing result give null, never an empty list. The
         * !! throws if the DAO yields a null element.
         */
        fun getUsers(userIds: List<Long>): List<UserInfo>? {
            if (!userIds.isEmpty()) {
                val users = database?.getUserDao()?.getUsersByIds(userIds)
                return if (users != null && !users.isEmpty()) {
                    users.map { user ->
                        UserInfo(
                            user!!
                        )
                    }
                } else null
            }
            return null
        }

        /**
         * Follows the same null convention as getUsers, and an empty allianceId returns null
         * without a query.
         */
        fun getAllianceMembers(allianceId: String): List<UserInfo>? {
            if (!allianceId.isEmpty()) {
                val users = database?.getUserDao()?.getAllianceMembers(allianceId)
                return if (users != null && !users.isEmpty()) {
                    users.map { user ->
                        UserInfo(
                            user!!
                        )
                    }
                } else null
            }
            return null
        }

        fun insertUser(user: UserInfo): Boolean {
            val res: Long? = database?.getUserDao()?.insert(UserEntity(user))
            return res != null && res > 0
        }

        /**
         * True only when the DAO returns one id per user. For example, 3 users and 3 ids give
         * true, and 3 users and 2 ids give false. An empty list with an open database gives true.
         */
        fun insertUsers(users: List<UserInfo>): Boolean {
            val res: List<Long>? = database?.getUserDao()
                ?.insertAll(*users.map { UserEntity(it) }.toTypedArray())
            return res != null && res.size == users.size
        }

        fun updateUser(user: UserInfo): Boolean {
            val res: Int? = database?.getUserDao()?.update(UserEntity(user))
            return res != null && res > 0
        }

        fun deleteUser(user: UserInfo): Boolean {
            val res: Int? = database?.getUserDao()?.delete(UserEntity(user))
            return res != null && res > 0
        }

        /**
         * The DAO's own insertOrUpdate decides between insert and update. A null database gives
         * false.
         */
        fun insertOrUpdate(user: UserInfo): Boolean {
            val res: Boolean? = database?.getUserDao()?.insertOrUpdate(
                UserEntity(
                    user
                )
            )
            return res ?: false
        }

        fun insertOrUpdates(users: List<UserInfo>): Boolean {
            val res: Boolean? = database?.getUserDao()
                ?.insertOrUpdate(users.map { UserEntity(it) })
            return res ?: false
        }
    }

    companion object {
        private const val TAG = "DBManager"
        private const val DB_NAME = "chat_database.db"
        private const val UNKNOWN_USER = "unknown"

        /**
         * Reading instance forces SingletonHolder to initialize, and holder is created exactly
         * once there, so every caller shares the same DBManager.
         */
        val instance: DBManager = SingletonHolder.holder

        /**
         * Adds a nullable property column to the user table. Rows that already exist get NULL in
         * it.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD COLUMN property TEXT")
            }
        }

        /**
         * The message tables are created per conversation at run time, so their names are found in
         * sqlite_master instead of being listed. Each matching table gets two columns,
         * replayMessageId and replayRootMessageId, both defaulting to -1.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                var cursor: Cursor? = null
                try {
                    cursor = database.query(
                        "SELECT name FROM sqlite_master WHERE name LIKE \"message_%\""
                    )
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Column 0 is the name selected in the query, and it is put straight
                            // into both ALTER statements.
                            val table: String? = cursor.getString(0)
                            database.execSQL(
                                "ALTER TABLE " + table + " ADD COLUMN replayMessageId INTEGER NOT NULL DEFAULT -1"
                            )
                            database.execSQL(
                                "ALTER TABLE " + table + " ADD COLUMN replayRootMessageId INTEGER NOT NULL DEFAULT -1"
                            )
                        }
                    }
                } finally {
                    // Runs even when an ALTER throws, and closes the cursor, which may still be
                    // null.
                    IOUtils.closeQuietly(cursor)
                }
            }
        }

    }

    /**
     * Since the constructor is private, the holder's val is the only place that creates a
     * DBManager.
     */
    private object SingletonHolder {
        val holder = DBManager()
    }


}
