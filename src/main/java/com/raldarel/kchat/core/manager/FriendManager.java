/*
 * Facade over a FriendApi obtained from its factory. It covers the friend event stream, the friend
 * currently being chatted with, friend lookups, and friend actions such as accepting, refusing and
 * shielding. List and single-friend queries are wrapped in cold Singles that call the API once per
 * subscription on the subscriber's thread. Lookups, counts and actions call the API directly on
 * the caller's thread. querySingleFriendSync is the exception: it is static and reads UserManager
 * instead of the API. The package-private constructor means instances are built inside this
 * package, as ChatManager does.
 */
package com.raldarel.kchat.core.manager;

import android.util.Pair;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.Language;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.manager.api.FriendApi;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.impl.friend.BaseFriend;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * 好友管理类
 */

public class FriendManager{

    private final FriendApi mApi;

    FriendManager() {
        mApi = FriendApi.Factory.create();
    }


    /**
     * Exposed as a Subject, so holders can both observe and push friend events.
     */
    public Subject<UserEvent> getFriendSubject() {
        return mApi.getFriendSubject();
    }

    /**
     * @return 当前聊天用户的语言信息;
     */
    public Language getLanguage() {
        return mApi.getLanguage();
    }

    /**
     * @return 判断某个会话是否是当前正在聊天的用户好友;
     */
    public boolean isCurrentFriend(IFriend friend) {
        // A null friend counts as not current; otherwise the check goes by friend id.
        if (friend == null) return false;
        return isCurrentFriend(friend.getFriendId());
    }

    /**
     * @return 判断某个会话是否是当前正在聊天的用户id;
     */
    public boolean isCurrentFriend(long uid) {
        return mApi.isCurrentFriend(uid);
    }

    /**
     * @return 同{@link #getCurrentFriend()}
     */
    public long getCurrentFriendId() {
        IFriend ret = getCurrentFriend();
        // Yields 0 when the API reports no current friend.
        return ret != null ? ret.getFriendId() : 0L;
    }

    /**
     * @return 当前正在聊天的 friend 对象;
     */
    public IFriend getCurrentFriend() {
        return mApi.getCurrentFriend();
    }

    /**
     * 用户好友显示的相关信息;
     */
    public IFriend getFriend(long uid) {
        return mApi.getFriend(uid);
    }

    public Single<List<IFriend>> querySingleFriendList() {
        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                // Errors thrown by the API reach subscribers through onError, and under RxJava 2
                // so does a null list.
                emitter.onSuccess(mApi.queryFriendList());
            }
        });
    }

    public Single<List<IFriend>> querySingleShieldFriendList() {
        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                emitter.onSuccess(mApi.queryShieldFriendList());
            }
        });
    }

    /**
     * @return 所有好友列表
     */
    public Single<List<IFriend>> queryAllFriendList() {
        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                emitter.onSuccess(mApi.queryAllFriendList());
            }
        });
    }

    /**
     * @return 需要返回的一对数据, 一个是联盟列表, 一个是最近会话列表.
     */
    public Single<Pair<List<IFriend>, List<IFriend>>> queryAllianceMembersAndRecentFriendList() {
        // Uses android.util.Pair, not the androidx Pair used in ConversationManager; both lists
        // come from a single API call at subscription time.
        return Single.create(new SingleOnSubscribe<Pair<List<IFriend>, List<IFriend>>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<List<IFriend>, List<IFriend>>> emitter) throws Exception {
                emitter.onSuccess(mApi.queryAllianceMembersAndRecentFriendList());
            }
        });
    }

    /**
     * @return 返回当前用户的联盟成员列表;
     */
    public Single<List<IFriend>> queryAllianceMembersList() {
        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                emitter.onSuccess(mApi.queryAllianceMembers());
            }
        });
    }

    /**
     * @return 联盟成员数量
     */
    public int queryAllianceMembersCount() {
        // Synchronous count, taken on the calling thread.
        return mApi.queryAllianceMembersCount();
    }

    public Single<List<IFriend>> queryCacheFriendList() {

        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                // Makes the same API call as querySingleFriendList.
                emitter.onSuccess(mApi.queryFriendList());
            }
        });
    }

    /**
     * 提供批量获取 曾经给过基础数据的用户 数据
     */
    public Single<List<IFriend>> queryFriends(final List<Long> friendIds) {
        // The id list is captured by reference and read only when subscribed, so changes made to
        // it before subscription reach the query.
        return Single.create(new SingleOnSubscribe<List<IFriend>>() {
            @Override
            public void subscribe(SingleEmitter<List<IFriend>> emitter) throws Exception {
                emitter.onSuccess(mApi.queryFriends(friendIds));
            }
        });
    }

    /**
     * 需要直接获取friend 对象的。请使用 {@link #querySingleFriendSync(long)} ;
     */
    public Single<IFriend> querySingleFriend(final long uid) {
        return Single.create(new SingleOnSubscribe<IFriend>() {
            @Override
            public void subscribe(SingleEmitter<IFriend> emitter) throws Exception {
                // Goes through the API at subscription time, whereas querySingleFriendSync reads
                // UserManager directly.
                emitter.onSuccess(mApi.queryFriend(uid));
            }
        });
    }

    /**
     * Runs on the calling thread and bypasses mApi. The user comes from UserManager, and the
     * result is whatever BaseFriend.wrap returns for that user, including when UserManager has no
     * user for uid.
     */
    public static IFriend querySingleFriendSync(final long uid) {
        UserInfo firendUser = UserManager.getInstance().getUser(uid);
        if(SDKLog.isDebugLoggable()) {
            SDKLog.d("getUser", "getUser()-queryFriend-uid:" + uid);
        }
        return BaseFriend.wrap(firendUser, true);
    }

    /**
     * 根据 channelId，获取对应的单个好友
     */
    public Single<IFriend> querySingleFriend(final String channelId, final int channelType) {
        return Single.create(new SingleOnSubscribe<IFriend>() {
            @Override
            public void subscribe(SingleEmitter<IFriend> emitter) throws Exception {
                emitter.onSuccess(mApi.queryFriend(channelId, channelType));
            }
        });
    }

    /**
     * 同意加好友;
     */
    public void acceptFriend(long friendId) {
        // Like the other friend actions below, this delegates to the API and returns no result or
        // completion signal to the caller.
        mApi.acceptFriend(friendId);
    }

    /**
     * 拒绝加好友;
     */
    public void refuseFriend(long friendId) {
        mApi.refuseFriend(friendId);
    }

    public void unShieldFriend(long friendId) {
        mApi.unShieldFriend(friendId);
    }

    /**
     * 拉黑好友
     */
    public void shieldFriend(long friendId) {
        mApi.shieldFriend(friendId);
    }

    public boolean isShieldFriend(long friendId) {
        // Synchronous check on the calling thread.
        return mApi.isShieldFriend(friendId);
    }
}
