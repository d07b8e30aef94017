/*
 * Wraps a UserInfo as an IFriend, answering name, alliance and system-user queries from it, with
 * most getters falling back to a default when the wrapped user is null. Each wrapper builds one
 * FriendSetting in its constructor. The static wrap methods choose between the plain subclass and
 * the group-member subclass.
 */
package com.raldarel.kchat.core.model.impl.friend;

import android.text.TextUtils;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IFriend;

import java.util.List;

public abstract class BaseFriend implements IFriend {
    /**
     * Shown when the user is null or its name is empty, and by getAllianceAndUserName when the
     * user is null.
     */
    protected static final String DEFAULT_NAME = "Unknown Name";
    protected UserInfo friend;
    /**
     * Created once in the constructor, so getChatSetting returns the same object on every call.
     */
    private final FriendSetting setting;


    public BaseFriend(UserInfo friend) {
        this.friend = friend;
        setting = new FriendSetting(friend);
    }

    @Override
    public UserInfo getFriend() {
        return friend;
    }

    @Override
    public long getFriendId() {
        return friend.getUserId();
    }

    @Override
    public String getName() {
        // An empty name also falls back, so a user named "" shows as DEFAULT_NAME.
        return (this.friend == null || TextUtils.isEmpty(this.friend.getName())) ? DEFAULT_NAME : this.friend.getName();
    }

    @Override
    public String getAllianceName() {
        return friend == null ? "" : friend.getAllianceName();
    }

    @Override
    public String getAllianceId() {
        return friend == null ? "" : friend.getAllianceId();
    }

    @Override
    public String getAllianceAndUserName() {
        return friend == null ? DEFAULT_NAME : friend.getNameWithAllianceName();
    }

    @Override
    public int getAllianceRank() {
        return friend == null ? 0 : friend.getAllianceRank();
    }

    @Override
    public boolean isNpc() {
        // A friend counts as an NPC when its id appears in the configured system user id list.
        return isHideUserById(getFriendId());
    }


    @Override
    public boolean isSVip() {
        return false;
    }

    @Override
    public String getVip() {
        return null;
    }

    private boolean isHideUserById(long id) {
        List<String> ids = ChatManager.getInstance().getConfigManager().getConfig().getSystemUserIds();
        // Ids are compared as strings, so user id 1001 matches only the entry "1001". A null or
        // empty list means there are no system users.
        if (ids != null && ids.size() > 0 && ids.contains(String.valueOf(id))) {
            return true;
        }
        return false;
    }

    @Override
    public IChatSetting getChatSetting() {
        return setting;
    }

    @Override
    public UserExtraInfo getExtraInfo() {
        if (friend == null) {
            // Returns null here rather than a default object.
            return null;
        }
        return friend.getExtra();
    }


    @Override
    public String toString() {
        return getName();
    }

    public static IFriend wrap(UserInfo friend) {
        // Defaults to the plain Friend subclass.
        return wrap(friend, false);
    }

    /**
     * MemberFriend is package-private, so code outside this package gets member wrappers only
     * through this method with isForMember true.
     */
    public static IFriend wrap(UserInfo friend, boolean isForMember) {
        if (isForMember) {
            return new MemberFriend(friend);
        }
        return new Friend(friend);
    }
}
