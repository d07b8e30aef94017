/*
 * Gives the group screens null-tolerant access to an IGroup. It reads the group's title, members
 * and capability flags, and forwards rename, quit, add and delete requests to the group's
 * operation object along with a result listener. A null group reads as absent (empty title, empty
 * list, false), and operations on it are dropped. The listener is then never called, and the same
 * happens when a rename name is empty.
 */
package com.raldarel.chatui.view.helper;

import android.text.TextUtils;

import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import java.util.ArrayList;
import java.util.List;

public class GroupViewHelper {

    /**
     * Returns an empty string rather than null when the group or its name is missing.
     */
    public CharSequence getTitle(IGroup group) {
        if (group != null && !TextUtils.isEmpty(group.getName())) {
            return group.getName();
        }
        return "";
    }

    public boolean dividerEnable(IGroup group) {
        return false;
    }

    public boolean hasMember(IGroup group) {
        return group != null && group.hasMember();
    }


    /**
     * Creates a new list on each call and wraps members with the single-argument wrap. The group's
     * member list must not be null, since it is iterated directly.
     */
    public List<IFriendView> getMembers(IGroup group) {
        if (group == null) {
            return new ArrayList<>();
        }
        List<IFriend> members = group.getMembers();
        List<IFriendView> iFriendViews = new ArrayList<IFriendView>();
        for (IFriend f : members) {
            IFriendView iFriendView = BaseFriendItem.wrap(f);
            iFriendViews.add(iFriendView);
        }
        return iFriendViews;
    }

    /**
     * The capability checks assume getCapability() is non-null whenever the group is.
     */
    public boolean renameEnable(IGroup group) {
        return group != null && group.getCapability().renameEnable();
    }

    /**
     * A null or empty name is ignored silently, and result is not notified.
     */
    public void renameGroup(IGroup group, String name, ChatTransportListener<GroupInfo> result) {
        if (group != null && !TextUtils.isEmpty(name)) {
            group.getOperation().renameGroup(name, result);
        }
    }

    public boolean addMemberEnable(IGroup group) {
        return group != null && group.getCapability().addMemberEnable();
    }

    public boolean deleteMemberEnable(IGroup group) {
        return group != null && group.getCapability().deleteMemberEnable();
    }

    public boolean quitEnable(IGroup group) {
        return group != null && group.getCapability().quitEnable();
    }

    public void quitGroup(IGroup group, ChatTransportListener<GroupInfo> result) {
        if (group != null) {
            group.getOperation().quitGroup(result);
        }

    }

    /**
     * ids is a raw List and is passed to the group operation unchanged, along with name.
     */
    public void addMembers(IGroup group, String name, List ids, ChatTransportListener<GroupInfo> resultListener) {
        if (group != null) {
            group.getOperation().addMembers(name, ids, resultListener);
        }
    }

    public void deleteMembers(IGroup group, String name, List ids, ChatTransportListener<GroupInfo> resultListener) {
        if (group != null) {
            group.getOperation().deleteMembers(name, ids, resultListener);
        }
    }

    /**
     * Only the avatar view is null-checked, and the group goes through as given, even when null.
     */
    public void setAvatar(IGroup group, AvatarView avatarView) {
        if (avatarView != null) {
            avatarView.setAvatar(group);
        }
    }

    public void showPlayer() {

    }

}
