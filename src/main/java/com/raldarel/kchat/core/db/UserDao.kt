/*
 * Room queries and writes for the users table. The insertOrUpdate helpers look up a uid before
 * choosing insert or update, and the list form wraps those steps in one transaction.
 */
package com.raldarel.kchat.core.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface UserDao {

    @Query("select * from users order by uid")
    fun getAll(): List<UserEntity>

    @Query("select * from users where uid = :userId")
    fun getUserById(userId: Long): UserEntity?

    @Query("select * from users where uid in (:userIds)")
    fun getUsersByIds(userIds: List<Long>): List<UserEntity>

    /**
     * Members sort by highest allianceRank first, then highest level, then name from A to Z.
     */
    @Query("select * from users where allianceId = :allianceId order by allianceRank desc, level desc,name")
    fun getAllianceMembers(allianceId: String): List<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: UserEntity): List<Long>

    @Update
    fun update(user: UserEntity): Int

    @Update
    fun updateAll(vararg users: UserEntity): Int

    /**
     * Returns true when the write took effect. Insert yields the new row id and update yields the
     * count of changed rows, for example 1 for an existing uid.
     */
    fun insertOrUpdate(user: UserEntity) =
        if (getUserById(user.uid) == null) insert(user) > 0 else update(user) > 0


    @Transaction
    fun insertOrUpdate(users: List<UserEntity>): Boolean {
        users.forEach {
            insertOrUpdate(it)
        }
        return true
    }

    @Delete
    fun delete(user: UserEntity) : Int

    @Delete
    fun deleteAll(vararg users: UserEntity) : Int
}
