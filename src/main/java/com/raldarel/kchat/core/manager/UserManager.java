/*
 * Keeps one process-wide cache of users keyed by user id, together with the current user's id, the
 * relation lists and the mute settings. Lookups try memory first, then the chat store reached
 * through ChatManager, and finally a bare UserInfo built from the id alone; whatever is found is
 * cached. Writes go through updateOrInsert, which merges new data into the cached object instead
 * of replacing it. setCurrentUser should run before the current-user getters, which otherwise
 * return -1 or an empty string, and destroy clears the cache, relations and mutes but keeps the
 * current id and UserSetting.
 */
package com.raldarel.kchat.core.manager;

import androidx.collection.LongSparseArray;

import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.model.ServerChannelIdParser;
import com.raldarel.kchat.core.model.UserLocalMute;
import com.raldarel.kchat.core.model.UserMuteSetting;
import com.raldarel.kchat.core.model.UserRelation;
import com.raldarel.kchat.core.model.UserServerMute;
import com.raldarel.kchat.core.model.UserSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {

    /**
     * The holder class is loaded on first call, so the single instance is created lazily without
     * explicit locking.
     */
    public static UserManager getInstance() {
        return Instance.instance;
    }


    private static class Instance {
        public static final UserManager instance = new UserManager();
    }

    private static final String TAG = "UserManager";
    public static final String UNKNOWN_NAME = "";

    /**
     * Volatile so a value written by setCurrentUser on one thread is seen by getters on other
     * threads.
     */
    private volatile long mCurrentUserId;
    private final UserRelation mUserRelation = new UserRelation(this);
    /**
     * ConcurrentHashMap lets lookups and inserts from several threads run without external locks;
     * placeholder users are stored here too.
     */
    private final Map<Long, UserInfo> mUserCache = new ConcurrentHashMap<>();
    private final UserSetting mSetting = new UserSetting();

    private final UserMuteSetting mMuteSetting = new UserMuteSetting();

    private UserManager() {

    }

    public UserSetting getSetting() {
        return mSetting;
    }

    public UserRelation getRelation() {
        return mUserRelation;
    }

    public void setUserRelation(long[] blackList, long[] friendList) {
        mUserRelation.setRelation(blackList, friendList);
    }

    public long getCurrentUserId() {
        return mCurrentUserId;
    }

    /**
     * Reads only the in-memory cache through getCurrentUser, so it gives -1 until the current user
     * has been cached.
     */
    public long getCurrentUserServerId() {
        UserInfo currentUser = getCurrentUser();
        return null != currentUser ? currentUser.getServerId() : -1;
    }

    public String getCurrentUserAllianceId(){
        UserInfo currentUser = getCurrentUser();
        return null != currentUser ? currentUser.getAllianceId() : "";
    }

    /**
     * Unlike getUser, this never reaches the store or creates a placeholder, so it is null until
     * the current user's entry is cached.
     */
    public UserInfo getCurrentUser() {
        return mUserCache.get(mCurrentUserId);
    }

    public String getCurrentLanguage(){
        UserInfo currentUser = getCurrentUser();
        return null != currentUser ? currentUser.getUserLanguage() : "";
    }

    /**
     * The id is assigned before the insert, so getCurrentUser already resolves to the merged entry
     * once this returns; user must not be null because its id is read first.
     */
    public boolean setCurrentUser(UserInfo user) {
        mCurrentUserId = user.getUserId();
        return updateOrInsert(user);
    }

    public boolean isCurrentUser(long userId) {
        return userId == getCurrentUserId();
    }

    public UserInfo getUserByChannelId(String channelId) {
        // Relies on the parser's tag being a Long; the cast and unboxing would fail on any other
        // tag or on null.
        long userId = (Long) ServerChannelIdParser.Factory.createUserParser(channelId).getTag();
        return getUser(userId);
    }

    /**
     * Never returns null in the shown paths: a miss in memory and in the store yields a new
     * placeholder holding only the id, which is cached so later calls return the same object.
     */
    public UserInfo getUser(long userId) {
        if (mUserCache.containsKey(userId)) {
            return mUserCache.get(userId);
        }
        // 走db
        UserInfo user = ChatManager.getInstance().getStore().getUser(userId);
        if (null != user) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "getUser from db:" + mUserCache.size());
            }
            mUserCache.put(userId, user);
            return user;
        }
        UserInfo temUser = createTemUser(userId);
        mUserCache.put(userId, temUser);
        return temUser;
    }

    /**
     * Returns false only for null or empty input; otherwise true, whatever each single merge
     * reports.
     */
    public boolean updateOrInsert(LongSparseArray<UserInfo> users) {
        if (users == null || users.isEmpty()) {
            return false;
        }
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.valueAt(i);
            updateOrInsert(user);
        }
        return true;
    }

    public boolean updateOrInsert(Collection<UserInfo> users) {
        if (users == null || users.isEmpty()) {
            return false;
        }
        for (UserInfo userInfo : users) {
            updateOrInsert(userInfo);
        }
        return true;
    }

    /**
     * getUser may load from the store or create a placeholder, so the incoming data is merged into
     * that object and the result is whatever UserInfo.update reports.
     */
    public boolean updateOrInsert(UserInfo user) {
        if (user == null) {
            return false;
        }
        long userId = user.getUserId();
        UserInfo curUser = getUser(userId);
        if (null == curUser) {
            curUser = user;
        }
        mUserCache.put(userId, curUser);
        return curUser.update(user);
    }


    private UserInfo createTemUser(long userId) {
        return new UserInfo(userId);
    }

    /**
     * Stops once the configured contact limit is reached; with a limit of 100 and 250 cached
     * users, 100 are returned in the map's iteration order, which is not sorted.
     */
    public List<UserInfo> getUserList() {
        int maxLimit = ChatManager.getInstance().getConfigManager().getConfig().getContactListLimitCount();
        List<UserInfo> userList = new ArrayList<>(mUserCache.size());
        for (Map.Entry<Long, UserInfo> userInfoEntry : mUserCache.entrySet()) {
            if (ObjectHelper.isNull(userInfoEntry.getValue())) {
                continue;
            }
            if (userList.size() >= maxLimit) {
                break;
            }
            userList.add(userInfoEntry.getValue());
        }
        return userList;
    }


    // 服务器设置的mute
    public void setServerMute(UserServerMute userServerMute) {
        synchronized (mMuteSetting) {
            mMuteSetting.setServerMute(userServerMute);
        }
    }

    // 本地设置的mute
    public void setLocalMute(UserLocalMute userLocalMute) {
        synchronized (mMuteSetting) {
            mMuteSetting.setLocalMute(userLocalMute);
        }
    }

    /**
     * Returns the shared instance, not a copy; the lock is held only while the reference is
     * returned.
     */
    public UserMuteSetting getMuteSetting() {
        synchronized (mMuteSetting) {
            return mMuteSetting;
        }
    }

    /**
     * After this call, getCurrentUser returns null until the current user is cached again, because
     * mCurrentUserId is not reset.
     */
    public void destroy() {
        mUserCache.clear();
        mUserRelation.clear();
        mMuteSetting.clear();
    }
}
