/*
 * Facade over a ConversationApi obtained from its factory, exposing the conversation and message
 * event streams plus conversation queries. Each query returns a cold Single that calls the API
 * only when subscribed, on the subscriber's thread or scheduler. Every new subscription calls the
 * API again. The constructor is package-private, so instances are built inside this package, as
 * ChatManager does.
 */
package com.raldarel.kchat.core.manager;

import androidx.core.util.Pair;

import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.event.MessageEvent;
import com.raldarel.kchat.core.manager.api.ConversationApi;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * 会话管理类
 */

public class ConversationManager {

    private final ConversationApi mApi;

    ConversationManager() {
        mApi = ConversationApi.Factory.create();
    }

    /**
     * Exposed as a Subject, so holders can both observe and push conversation events.
     */
    public Subject<ConversationEvent> getConversationSubject() {
        return mApi.getConversationSubject();
    }

    /**
     * Exposed as a Subject, so holders can both observe and push message events.
     */
    public Subject<MessageEvent> getChatSubject() {
        return mApi.getChatSubject();
    }

    /**
     * 检查是否有联盟会话
     *
     * @return true 有
     */
    public boolean hasAllianceConversation() {
        // Runs synchronously on the calling thread.
        return mApi.hasAllianceConversation();
    }

    /**
     * @return 当前用户的消息会话列表
     */
    public Single<IConversationList> queryConversationList() {
        // Exceptions thrown by the API inside subscribe reach the subscriber through onError, and
        // under RxJava 2 a null result is also delivered as an error rather than as a success.
        return Single.create(new SingleOnSubscribe<IConversationList>() {
            @Override
            public void subscribe(SingleEmitter<IConversationList> emitter) throws Exception {
                emitter.onSuccess(mApi.queryConversationList());
            }
        });
    }

    /**
     * @return 当前用户的消息会话屏蔽列表
     *
     */
    public Single<IConversationList> queryBlockConversationList() {
        return Single.create(new SingleOnSubscribe<IConversationList>() {
            @Override
            public void subscribe(SingleEmitter<IConversationList> emitter) throws Exception {
                emitter.onSuccess(mApi.queryBlockConversationList());
            }
        });
    }

    public Single<IConversationList> queryModConversationList() {
        return Single.create(new SingleOnSubscribe<IConversationList>() {
            @Override
            public void subscribe(SingleEmitter<IConversationList> emitter) throws Exception {
                emitter.onSuccess(mApi.queryModConversationList());
            }
        });
    }

    public Single<IConversationList> queryCustomConversationList() {
        return Single.create(new SingleOnSubscribe<IConversationList>() {
            @Override
            public void subscribe(SingleEmitter<IConversationList> emitter) throws Exception {
                emitter.onSuccess(mApi.queryCustomConversationList());
            }
        });
    }

    /**
     * @return 查询消息会话对象及其消息
     */
    public Single<Pair<IConversation, List<IMessage>>> queryConversation(final String channelId, final int channelType) {
        return Single.create(new SingleOnSubscribe<Pair<IConversation, List<IMessage>>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<IConversation, List<IMessage>>> emitter) {
                // The conversation and its messages both come from one API call made at
                // subscription time.
                emitter.onSuccess(mApi.queryConversation(channelId, channelType));
            }
        });
    }

    /**
     * 根据时间戳 往前推count条记录
     */
    public Single<List<IMessage>> queryHistoryMessage(final String channelId,
                                                      final int channelType,
                                                      final long messageIndexTS,
                                                      final int count) {
        return Single.create(new SingleOnSubscribe<List<IMessage>>() {
            @Override
            public void subscribe(SingleEmitter<List<IMessage>> emitter) {
                // The timestamp and count are passed through unchanged, with no checks here.
                emitter.onSuccess(mApi.queryHistoryMessage(channelId, channelType, messageIndexTS, count));
            }
        });
    }

    /**
     * @param group 消息会话分组
     * @return 该分组的频道类型配置列表;
     */
    public List<ChannelTypeConfig> getConversationListByGroup(int group) {
        // Synchronous, unlike the query methods: the API runs on the calling thread.
        return mApi.getConversationListByGroup(group);
    }

}
