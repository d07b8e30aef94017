/*
 * Declares friend lookups by user id or channel, friend lists, shielding, friend-request answers
 * and alliance-member queries, plus a subject on which user events travel. Lookups come in two
 * forms, query and get, and the lists come in plain and all variants. Factory.create builds the
 * default implementation.
 */
package com.raldarel.kchat.core.manager.api;

import android.util.Pair;

import com.raldarel.chatui.language.Language;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.manager.api.impl.FriendApiImpl;
import com.raldarel.kchat.core.model.IFriend;

import io.reactivex.subjects.Subject;

import java.util.List;

public interface FriendApi extends BaseApi {

    Subject<UserEvent> getFriendSubject();

    IFriend getCurrentFriend();
    IFriend queryFriend(long userId);
    IFriend getFriend(long userId);
    IFriend queryFriend(String channelId, int channelType);

    List<IFriend> queryFriendList();
    List<IFriend> queryAllFriendList();

    List<IFriend> queryFriends(List<Long> userIds);

    /**
     * True when userId is the current user's id.
     */
    boolean isCurrentFriend(long userId);

    boolean isShieldFriend(long userId);

    void shieldFriend(long userId);

    void unShieldFriend(long userId);
    List<IFriend> queryShieldFriendList();

    void acceptFriend(long userId);
    void refuseFriend(long userId);

    Language getLanguage();

    int queryAllianceMembersCount();

    List<IFriend> queryAllianceMembers();

    /**
     * Uses android.util.Pair, unlike ConversationApi, which imports the androidx Pair class.
     */
    Pair<List<IFriend>, List<IFriend>> queryAllianceMembersAndRecentFriendList();

    class Factory{
        /**
         * Each call builds a new FriendApiImpl instance.
         */
        public static FriendApi create(){
            return new FriendApiImpl();
        }

    }
}
