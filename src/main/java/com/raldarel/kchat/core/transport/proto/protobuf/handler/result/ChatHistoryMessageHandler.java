/*
 * Converts a successful history-message response into a list of MessageInfo through MessageFactory
 * and passes it to the ChatHandler. When the response's result reports failure, only a log is
 * written and no callback is made for that response.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.internal.MessageFactory;
import com.alritra.chat.protobuf.message.HistoryMsgRet;

import java.util.List;

public class ChatHistoryMessageHandler extends ChatMessageBaseHandler {

    private static final String TAG = "ChatHistoryMessageHandler";
    public ChatHistoryMessageHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            HistoryMsgRet historyMsgRet = (HistoryMsgRet) chatPackage.getPayload();
            if (historyMsgRet == null) {
                SDKLog.e(TAG, "history message ret is null!");
                return;
            }
            // Success is read from the embedded common result, so the whole response is accepted
            // or rejected as a unit, with no per-message filtering here.
            if (historyMsgRet.getResult().getSuccess()) {
                List<MessageInfo> messageInfoList = MessageFactory.INSTANCE.createMessage(historyMsgRet);
                handler.onHandlerHistoryMessages(messageInfoList);
            } else {
                SDKLog.e(TAG, "history message failed!");
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
