/*
 * Keeps in-memory sets of friend, shielded and unnotified user ids as LongSparseArray keys with a
 * shared placeholder value. One lock object guards every read and write. setRelation replaces the
 * friend and shield sets from arrays, the single-id methods add or remove one entry, and the list
 * getters resolve ids to UserInfo through the user manager.
 */
package com.raldarel.kchat.core.model

import android.util.LongSparseArray

import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager

class UserRelation(private val mUserManger: UserManager) {

    companion object {
        /**
         * Shared placeholder value; only key presence matters, so lookups compare the result
         * against null.
         */
        private val EMPTY = Any()
        private const val TAG = "UserRelationParam"
    }

    private val mFriendIds = LongSparseArray<Any>()
    private val mShieldIds = LongSparseArray<Any>()
    private val mUnNotifyIds = LongSparseArray<Any>()
    /**
     * Guards all three maps; clear() also takes it and is called inside setRelation, which works
     * because synchronized locks are reentrant.
     */
    private val mLock = Any()


    fun setRelation(blackList: LongArray?, friendList: LongArray?) {
        synchronized(mLock) {
            // Wipes all three sets, including the unnotified ids, before loading the new lists.
            clear()

            if (blackList != null) {
                for (userId in blackList) {
                    // Ids of zero or below are skipped; for example, blackList [5, 0, -3] stores
                    // only 5.
                    if (userId > 0) {
                        mShieldIds.put(userId, EMPTY)
                    }
                }
            }
            if (friendList != null) {
                for (i in friendList.indices) {
                    val userId = friendList[i]
                    if (userId > 0) {
                        mFriendIds.put(userId, EMPTY)
                    }
                }
            }

        }
    }




    /**
     * Adds without the positive-id filter that setRelation applies; the result is always true.
     */
    fun addFriend(userId: Long): Boolean {
        synchronized(mLock) {
            mFriendIds.put(userId, EMPTY)
        }
        return true
    }

    fun removeFriend(userId: Long): Boolean {
        synchronized(mLock) {
            mFriendIds.remove(userId)
        }
        return true
    }

    fun isFriend(userId: Long): Boolean {
        synchronized(mLock) {
            return mFriendIds.get(userId, null) != null
        }
    }

    val friendList: List<UserInfo>
        get() {
            synchronized(mLock) {
            // With no friend ids known, the user manager's full list is returned instead of an
            // empty one.
            if (mFriendIds.size() == 0) {
                return mUserManger.userList
            }
            // Caps the result; with a limit of 2 and friends 9, 3, 7, only users 3 and 7 are
            // returned, since keys are visited in ascending order.
            val contactListLimitCount: Int =
                ChatManager.getInstance().configManager.config.contactListLimitCount
            val friendList: MutableList<UserInfo> =
                ArrayList(mFriendIds.size())
            for (i in 0 until mFriendIds.size()) {
                val userId = mFriendIds.keyAt(i)
                if (userId > 0) {
                    // The check runs before adding, so a limit of zero or less gives an empty
                    // list.
                    if (friendList.size >= contactListLimitCount) {
                        break
                    }
                    friendList.add(
                        mUserManger.getUser(userId)
                    )
                }
            }
            return friendList
            }
        }

    fun shield(userId: Long): Boolean {
        synchronized(mLock) { mShieldIds.put(userId, EMPTY) }
        return true
    }

    fun unShield(userId: Long): Boolean {
        synchronized(mLock) { mShieldIds.remove(userId) }
        return true
    }

    fun isShield(userId: Long): Boolean {
        synchronized(mLock) { return mShieldIds.get(userId, null) != null }
    }

    /**
     * Returns a new list of positive shielded ids in ascending order; callers may change it
     * without touching the set.
     */
    fun getShieldIds():MutableList<Long> {
        synchronized(mLock) {
            val userIds: MutableList<Long> = ArrayList(mShieldIds.size())
            for (i in 0 until mShieldIds.size()) {
                val userId = mShieldIds.keyAt(i)
                if (userId > 0) {
                    userIds.add(userId)
                }
            }
            return userIds
        }
    }

    //屏蔽列表
    fun getShieldList(): MutableList<UserInfo> {
        // Same filtering as getShieldIds, but each id is resolved to a UserInfo, with no count
        // limit.
        synchronized(mLock) {
            val users: MutableList<UserInfo> = ArrayList(mShieldIds.size())
            for (i in 0 until mShieldIds.size()) {
                val userId = mShieldIds.keyAt(i)
                if (userId > 0) {
                     users.add(mUserManger.getUser(userId))
                }
            }
            return users
        }
    }

    /**
     * Unnotified ids are filled only by this method; setRelation clears them but never loads them.
     */
    fun unNotify(userId: Long): Boolean {
        synchronized(mLock) { mUnNotifyIds.put(userId, EMPTY) }
        return true
    }

    fun removeUnNotify(userId: Long): Boolean {
        synchronized(mLock) { mUnNotifyIds.remove(userId) }
        return true
    }

    fun isUnNotify(userId: Long): Boolean {
        synchronized(mLock) { return mUnNotifyIds.get(userId, null) != null }
    }

    fun clear() {
        synchronized(mLock) {
            mFriendIds.clear()
            mShieldIds.clear()
            mUnNotifyIds.clear()
        }
    }

}
