/*
 * Turns an exit-channel response into the list of channels left successfully and passes that list
 * to the ChatHandler. Each result whose common result reports failure is logged with its id, type
 * and op code and left out, so the handler sees only successes. An empty result list yields an
 * empty list, which is still delivered.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.alritra.chat.protobuf.channel.ExitChannelResult;
import com.alritra.chat.protobuf.channel.ExitChannelRet;

import java.util.ArrayList;
import java.util.List;

public class ChatExitChannelHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatExitChannelHandler";

    public ChatExitChannelHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            // A null payload returns early without calling the handler.
            ExitChannelRet exitChannelRet = (ExitChannelRet) chatPackage.getPayload();
            if (exitChannelRet == null) {
                SDKLog.e(TAG, "exit channel ret is null");
                return;
            }
            List<ExitChannelResult> exitChannelList = exitChannelRet.getChannelListList();
            List<ChannelBase> channelBases = new ArrayList<>(exitChannelList.size());
            if (exitChannelList == null || exitChannelList.isEmpty()) {
                SDKLog.e(TAG, "exit channel list is null");
            } else {
                for (ExitChannelResult exitChannelResult : exitChannelList) {
                    // Example: results for channel A (success) and channel B (failure) produce a
                    // one-element list holding A's ChannelBase.
                    if (exitChannelResult == null || !exitChannelResult.getResult().getSuccess()) {
                        SDKLog.e(TAG, "exit channelId: " + exitChannelResult.getChannelId() + ", channelType: " + exitChannelResult.getChannelType() + ", code: " + exitChannelResult.getResult().getOpCode().getNumber() + " failed!");
                    } else {
                        ChannelBase channelBase = new ChannelBase(exitChannelResult.getChannelId(), exitChannelResult.getChannelType());
                        channelBases.add(channelBase);
                    }
                }
            }
            // The handler is called even when nothing succeeded, so an empty outcome is still
            // reported.
            handler.onHandlerExitChannel(channelBases);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
