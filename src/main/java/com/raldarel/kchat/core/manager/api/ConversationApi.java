/*
 * Declares the conversation queries and the two event streams that callers use to publish and
 * observe conversation and message events. Queries return conversation lists, a single
 * conversation with its messages, or a page of history. Factory.create is the entry point and
 * builds the default implementation.
 */
package com.raldarel.kchat.core.manager.api;

import androidx.core.util.Pair;

import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.event.MessageEvent;
import com.raldarel.kchat.core.manager.api.impl.ConversationApiImpl;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.subjects.Subject;

import java.util.List;

public interface ConversationApi extends BaseApi {

    Subject<ConversationEvent> getConversationSubject();

    Subject<MessageEvent> getChatSubject();

    boolean hasAllianceConversation();

    IConversationList queryConversationList();

    IConversationList queryBlockConversationList();

    IConversationList queryModConversationList();

    IConversationList queryCustomConversationList();

    /**
     * Returns androidx Pair holding the conversation and its ordered messages, so it stays
     * separate from the android.util.Pair used in FriendApi.
     */
    Pair<IConversation,List<IMessage>> queryConversation(String channelId, int channelType);

    List<IMessage> queryHistoryMessage(String channelId, int channelType,
                                       long lastMessageServerTime, int limitCount);
    List<ChannelTypeConfig> getConversationListByGroup(int showGroup);

    class  Factory{
        /**
         * Each call builds a new ConversationApiImpl, so its subjects and filters are not shared
         * with other instances.
         */
        public static ConversationApi create(){
            return new ConversationApiImpl();
        }
    }
}
