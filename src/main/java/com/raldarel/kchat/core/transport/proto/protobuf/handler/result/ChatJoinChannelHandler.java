/*
 * Handles a join-channel response that carries two lists: per-channel join results and an exit
 * list of channels. Successful join results become the selected list, and every exit-list entry
 * becomes the exit list. Both lists are passed to the ChatHandler together in one call. A null
 * payload does not return early: both lists stay empty and the handler is still notified.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.alritra.chat.protobuf.channel.ChannelJoinResult;
import com.alritra.chat.protobuf.channel.CommonChannel;
import com.alritra.chat.protobuf.channel.JoinChannelRet;

import java.util.ArrayList;
import java.util.List;

public class ChatJoinChannelHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatJoinChannelHandler";

    public ChatJoinChannelHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            JoinChannelRet joinChannelRet = (JoinChannelRet) chatPackage.getPayload();
            // Both lists exist before the null check, so the handler call below always receives
            // non-null lists.
            List<ChannelBase> selectChannelBases = new ArrayList<>();
            List<ChannelBase> exitChannelBases = new ArrayList<>();
            if (joinChannelRet == null) {
                SDKLog.e(TAG, "join channel ret is null");
            } else {
                List<ChannelJoinResult> joinResultList = joinChannelRet.getJoinResultListList();
                if (joinResultList == null || joinResultList.isEmpty()) {
                    SDKLog.e(TAG, "join channel list is null");
                } else {
                    for (ChannelJoinResult joinResult : joinResultList) {
                        // Failed joins are logged with id, type and op code and left out of the
                        // selected list.
                        if (joinResult == null || !joinResult.getResult().getSuccess()) {
                            SDKLog.e(TAG, "join channelId: " + joinResult.getChannelId() + ", channelType: " + joinResult.getChannelType() + ", code: " + joinResult.getResult().getOpCode().getNumber() + " failed!");
                        } else {
                            ChannelBase channelBase = new ChannelBase(joinResult.getChannelId(), joinResult.getChannelType());
                            selectChannelBases.add(channelBase);
                        }
                    }
                }
                List<CommonChannel> exitChannelList = joinChannelRet.getExitListList();
                if (exitChannelList == null || exitChannelList.isEmpty()) {
                    // An empty exit list is logged at debug level only, while missing join results
                    // are logged as errors.
                    SDKLog.d(TAG, "exit channel config is null");
                } else {
                    for (CommonChannel commonChannel : exitChannelList) {
                        // Exit entries have no success check; each becomes a ChannelBase built
                        // from its id and type.
                        ChannelBase exitChannelBase = new ChannelBase(commonChannel.getChannelId(), commonChannel.getChannelType());
                        exitChannelBases.add(exitChannelBase);
                    }
                }
            }
            handler.onHandlerJoinChannel(selectChannelBases, exitChannelBases);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
