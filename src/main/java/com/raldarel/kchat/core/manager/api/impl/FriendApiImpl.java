/*
 * Answers the chat UI's friend queries by reading users from UserManager's relation lists, the
 * alliance member list and ChannelManager's channels, skipping null entries and, in most list
 * queries, the current user, then wrapping each UserInfo as an IFriend through BaseFriend.wrap.
 * Shield, unshield, accept and refuse publish a UserEvent that carries only the uid on one shared
 * PublishSubject, which callers reach through getFriendSubject. The recent-contacts query orders
 * channels newest-message-first through a comparator chain (sortChannelInfoWrapper,
 * compareLastMessage, compareMessageTime, getMessageTime) and then fills a list capped by the
 * configured contact limit. init and destroy do no work.
 */
package com.raldarel.kchat.core.manager.api.impl;

import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.Language;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.event.UserRequestEvent;
import com.raldarel.kchat.core.event.UserShieldEvent;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.manager.api.FriendApi;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.impl.friend.BaseFriend;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendApiImpl implements FriendApi {
    private final String TAG = "FriendApiImpl";

    /**
     * A PublishSubject replays nothing, so only observers subscribed at the moment an event is
     * emitted receive it.
     */
    private final Subject<UserEvent> mSubject = PublishSubject.create();

    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public Subject<UserEvent> getFriendSubject() {
        return mSubject;
    }

    @Override
    public boolean isCurrentFriend(long uid) {
        // Only compares ids; no user lookup takes place.
        return uid == UserManager.getInstance().getCurrentUserId();
    }

    @Override
    public IFriend getCurrentFriend() {
        return BaseFriend.wrap(UserManager.getInstance().getCurrentUser());
    }

    @Override
    public IFriend getFriend(long uid) {
        return BaseFriend.wrap(UserManager.getInstance().getUser(uid));
    }

    @Override
    public List<IFriend> queryShieldFriendList() {
        return queryShieldFriendImpl();
    }

    @Override
    public List<IFriend> queryFriendList() {
        // A null friend list is treated as empty, which gives an empty result list.
        List<UserInfo> userInfoList = UserManager.getInstance().getRelation().getFriendList();
        int size = userInfoList == null ? 0 : userInfoList.size();
        List<IFriend> list = new ArrayList<>(size);
        if (userInfoList != null && !userInfoList.isEmpty()) {
            for (UserInfo userInfo : userInfoList) {
                // The current user is left out even if the relation lists them as a friend.
                if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                    list.add(BaseFriend.wrap(userInfo));
                }
            }
        }
        return list;
    }

    /**
     * Merges alliance members first and then friends not already added, deduplicated by uid. For
     * example, alliance [A, B, self] and friends [B, C] give [A, B, C]. Duplicates inside the
     * alliance list itself are kept, because that loop only records uids and never checks them.
     */
    @Override
    public List<IFriend> queryAllFriendList() {
        List<UserInfo> allianceUserInfoList = ChatManager.getInstance().getAllianceManager().getAllianceMembers();
        List<UserInfo> userInfoList = UserManager.getInstance().getRelation().getFriendList();
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "queryAllFriendList allianceMembers size: " + allianceUserInfoList.size() + ", currentThread: " + Thread.currentThread().getName() + ", friendList size: " + userInfoList.size());
        int size = userInfoList == null ? 0 : allianceUserInfoList.size();
        size = size + (userInfoList == null ? 0 : userInfoList.size());
        List<IFriend> list = new ArrayList<>(size);
        // Holds the uids of the alliance members that were added, so the friend pass can skip
        // them.
        Set<Long> uidSet = new HashSet<>();
        if (!allianceUserInfoList.isEmpty()) {
            for (UserInfo userInfo : allianceUserInfoList) {
                if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                    list.add(BaseFriend.wrap(userInfo, true));
                    uidSet.add(userInfo.getUserId());
                }
            }
        }
        if (userInfoList != null && !userInfoList.isEmpty()) {
            for (UserInfo userInfo : userInfoList) {
                if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                    if (!uidSet.contains(userInfo.getUserId())) {
                        list.add(BaseFriend.wrap(userInfo, true));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns a pair of (alliance members, recent contacts). Recent contacts come first from type
     * -1 channels, newest first, with one entry per user. If that gives fewer than
     * contactListLimitCount, members of type -2 channels are added in the same order until the
     * limit is reached. For example, with a limit of 5, three users from type -1 channels and a
     * group with members [self, X, Y, Z] give those three plus X and Y.
     */
    @Override
    public android.util.Pair<List<IFriend>, List<IFriend>> queryAllianceMembersAndRecentFriendList() {
        List<UserInfo> allianceUserInfoList = ChatManager.getInstance().getAllianceManager().getAllianceMembers();
        int size = allianceUserInfoList == null ? 0 : allianceUserInfoList.size();
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "queryAllianceMembersAndRecentFriendList memberSize:"+size);
        List<IFriend> allianceMembersList = new ArrayList<>(size);
        Set<Long> allianceUserIds = new HashSet<>();
        if (!allianceUserInfoList.isEmpty()) {
            for (UserInfo userInfo : allianceUserInfoList) {
                if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                    allianceMembersList.add(BaseFriend.wrap(userInfo, true));
                    allianceUserIds.add(userInfo.getUserId());
                }
            }
        }
        List<IFriend> recentChatFriendsList = new ArrayList<>();
        // Shared by both passes, so a user who has a type -1 channel is not added again from a
        // group's member list.
        Set<Long> currentUserIds = new HashSet<>();
        List<ChannelInfo> currentChannelList = ChannelManager.getInstance().getChannels();
        List<ChannelInfo> sortedChannelList = new ArrayList<>(currentChannelList);
        // With no channels the recent list stays empty, but the alliance list is still returned.
        if (currentChannelList == null || currentChannelList.size() <= 0){
            return new android.util.Pair<>(allianceMembersList, recentChatFriendsList);
        }
        //最新一条聊天记录排序
        sortChannelInfoWrapper(sortedChannelList);
        for (ChannelInfo channelInfo : sortedChannelList) {
            if (channelInfo != null && channelInfo.getChannelType() == -1) {
                // A type -1 channel resolves to a single user through its channel id.
                UserInfo userInfo = UserManager.getInstance().getUserByChannelId(channelInfo.getChannelId());
                if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId()) && !currentUserIds.contains(userInfo.getUserId())) {
                    currentUserIds.add(userInfo.getUserId());
                    recentChatFriendsList.add(BaseFriend.wrap(userInfo, true));
                }
            }
        }
        int contactListLimitCount = ChatManager.getInstance().getConfigManager().getConfig().getContactListLimitCount();
        // The type -1 pass has no cap, so it alone can exceed the limit; in that case the group
        // pass is skipped entirely.
        if (recentChatFriendsList.size() < contactListLimitCount) {
            for (ChannelInfo channelInfo : sortedChannelList) {
                if (channelInfo != null && channelInfo.getChannelType() == -2) {
                    List<Long> members = channelInfo.getMembers();
                    if (members != null && members.size() > 0) {
                        for (Long memberId : members) {
                            UserInfo userInfo = UserManager.getInstance().getUser(memberId);
                            if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId()) && !currentUserIds.contains(userInfo.getUserId())) {
                                currentUserIds.add(userInfo.getUserId());
                                recentChatFriendsList.add(BaseFriend.wrap(userInfo, true));
                                // This break ends only the member loop; the matching check below
                                // ends the channel loop.
                                if (recentChatFriendsList.size() == contactListLimitCount)
                                    break;
                            }
                        }
                    }
                }
                if (recentChatFriendsList.size() == contactListLimitCount)
                    break;
            }
        }
        return new android.util.Pair<>(allianceMembersList, recentChatFriendsList);
    }

    //根据消息时间排序
    private void sortChannelInfoWrapper(List<ChannelInfo> channelList) {
        // An empty or null list is left unchanged.
        if (channelList == null || channelList.size() <= 0)
            return;
        Collections.sort(channelList, new Comparator<ChannelInfo>() {
            @Override
            public int compare(ChannelInfo channelInfo, ChannelInfo channelInfo1) {
                // Null channels sort after non-null ones, and two nulls compare as equal.
                if (channelInfo == null && channelInfo1 == null)
                    return 0;
                if (channelInfo == null)
                    return 1;
                if (channelInfo1 == null)
                    return -1;
                return compareLastMessage(channelInfo, channelInfo1);
            }
        });
    }

    //比较两个频道最后收到的消息的时间
    private int compareLastMessage(ChannelInfo channelInfo, ChannelInfo channelInfo1) {
        // A channel with no messages or no last message sorts after one that has a message; two
        // such channels compare equal.
        if (channelInfo == null || channelInfo.getMessage().size() == 0 || channelInfo.getMessage().getLastMessage() == null) {
            if (channelInfo1 == null || channelInfo1.getMessage().size() == 0 || channelInfo1.getMessage().getLastMessage() == null)
                return 0;
            else
                return 1;
        }
        if (channelInfo1 == null || channelInfo1.getMessage().size() == 0 || channelInfo1.getMessage().getLastMessage() == null)
            return -1;
        return compareMessageTime(channelInfo.getMessage().getLastMessage(), channelInfo1.getMessage().getLastMessage());
    }

    private int compareMessageTime(MessageInfo message, MessageInfo message1) {
        if (message == null && message1 == null)
            return 0;
        if (message == null)
            return 1;
        if (message1 == null)
            return -1;
        // The larger time is ordered first, giving newest-first order: times 200 and 100 return
        // -1, so the 200 message leads.
        if (getMessageTime(message) > getMessageTime(message1))
            return -1;
        else if (getMessageTime(message) == getMessageTime(message1))
            return 0;
        else
            return 1;
    }

    private long getMessageTime(MessageInfo message) {
        if (message == null)
            return 0;
        // Server time is used when positive; otherwise local time is used. For example, serverTime
        // 0 and localTime 150 give 150.
        return message.getServerTime() > 0 ? message.getServerTime() : message.getLocalTime();
    }

    @Override
    public List<IFriend> queryAllianceMembers() {
        List<UserInfo> allianceUserInfoList = ChatManager.getInstance().getAllianceManager().getAllianceMembers();
        // Unlike the other alliance queries, this one reads the list without a null check.
        List<IFriend> list = new ArrayList<>(allianceUserInfoList.size());
        for (UserInfo userInfo : allianceUserInfoList) {
            if (ObjectHelper.nonNull(userInfo) && !UserManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                list.add(BaseFriend.wrap(userInfo, true));
            }
        }
        return list;
    }

    @Override
    public int queryAllianceMembersCount() {
        List<UserInfo> allianceUserInfoList = ChatManager.getInstance().getAllianceManager().getAllianceMembers();
        // The raw size still counts the current user and any null entries, so members [self, A]
        // give a count of 2 while queryAllianceMembers returns 1 entry.
        return allianceUserInfoList.size();
    }

    @Override
    public IFriend queryFriend(long uid) {
        UserInfo userInfo = UserManager.getInstance().getUser(uid);
        if (SDKLog.isDebugLoggable())
        SDKLog.d("getUser", "getUser()-queryFriend-uid:" + uid );
        // Wraps whatever getUser returns, without skipping the current user.
        return BaseFriend.wrap(userInfo, true);
    }

    @Override
    public List<IFriend> queryFriends(List<Long> uids) {
        List<IFriend> list = new ArrayList<>();
        for (int i = 0, size = uids.size(); i < size; i++) {
            // Produces one entry per uid, in input order, with no null or current-user filtering.
            list.add(BaseFriend.wrap(UserManager.getInstance().getUser(uids.get(i)), true));
        }
        return list;
    }

    @Override
    public IFriend queryFriend(final String channelId, final int channelType) {
        // Only channel type -1 maps to a single user; any other type gives null.
        if (-1 != channelType) {
            return null;
        }
        return BaseFriend.wrap(UserManager.getInstance().getUserByChannelId(channelId), true);
    }

    @Override
    public void acceptFriend(long uid) {
        acceptFriendImpl(uid);
        // The event holds a UserInfo built from the uid alone, not the stored user.
        mSubject.onNext(new UserRequestEvent(new UserInfo(uid)));
    }

    @Override
    public void refuseFriend(long uid) {
        refuseFriendImpl(uid);
        mSubject.onNext(new UserRequestEvent(new UserInfo(uid)));
    }

    @Override
    public void unShieldFriend(long uid) {
        UserManager.getInstance().getRelation().unShield(uid);
        // The event is emitted after the relation changes, so subscribers that re-query see the
        // new shield state.
        mSubject.onNext(new UserShieldEvent(new UserInfo(uid)));
    }

    @Override
    public void shieldFriend(long uid) {
        UserManager.getInstance().getRelation().shield(uid);
        mSubject.onNext(new UserShieldEvent(new UserInfo(uid)));
    }

    @Override
    public boolean isShieldFriend(long uid) {
        return UserManager.getInstance().getRelation().isShield(uid);
    }

    @Override
    public Language getLanguage() {
        Language language = LanguageManager.getInstance().getLanguage();
        if (language == null) {
            // Falls back to English when LanguageManager has no language set.
            return Language.EN;
        }
        return language;
    }

    private List<IFriend> queryShieldFriendImpl() {
        // Unlike the friend queries, this list keeps the current user and uses the one-argument
        // wrap.
        List<UserInfo> userInfoList = UserManager.getInstance().getRelation().getShieldList();
        int size = userInfoList == null ? 0 : userInfoList.size();
        List<IFriend> list = new ArrayList<>(size);
        if (userInfoList != null) {
            for (UserInfo userInfo : userInfoList) {
                if (ObjectHelper.nonNull(userInfo)) {
                    list.add(BaseFriend.wrap(userInfo));
                }
            }
        }
        return list;
    }

    private void acceptFriendImpl(long uid) {
    }

    private void refuseFriendImpl(long uid) {
    }

}
