/*
 * Collects, for each channel, the message id list and read mark from a history message-id
 * response. These go into a map keyed by channel id, which is handed to the ChatHandler. Entries
 * whose result is absent or unsuccessful are logged and left out, so a channel missing from the
 * map was either not returned or failed.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.HistoryMessageIdInfo;
import com.alritra.chat.protobuf.message.HistoryMsgIdInfo;
import com.alritra.chat.protobuf.message.HistoryMsgIdRet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatHistoryMessageIdsHandler extends ChatMessageBaseHandler {

    private static final String TAG = "ChatHistoryMessageIdsHandler";
    public ChatHistoryMessageIdsHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            HistoryMsgIdRet historyMsgIdRet = (HistoryMsgIdRet)chatPackage.getPayload();
            if (historyMsgIdRet == null) {
                SDKLog.e(TAG, "history messageIds ret is null!");
                return;
            }
            List<HistoryMsgIdInfo> historyMsgIdInfoList = historyMsgIdRet.getChannelMsgListList();
            Map<String, HistoryMessageIdInfo> messageIdInfoMap = new HashMap<>();
            // Protobuf repeated-field getters return an empty list rather than null when nothing
            // was sent, so the loop then simply does nothing.
            for (HistoryMsgIdInfo historyMsgIdInfo : historyMsgIdInfoList) {
                if (historyMsgIdInfo.hasResult() && historyMsgIdInfo.getResult().getSuccess()) {
                    HistoryMessageIdInfo info = new HistoryMessageIdInfo(historyMsgIdInfo.getMsgIdListList(), historyMsgIdInfo.getReadMark());
                    // If two entries share a channel id, put keeps the later one.
                    messageIdInfoMap.put(historyMsgIdInfo.getChannelId(), info);
                } else {
                    SDKLog.e(TAG, "history message historyMsgIdInfo: " + historyMsgIdInfo + " failed!");
                }
            }
            // The map is delivered even when empty, for example when every channel failed.
            handler.onHandlerHistoryMessageIds(messageIdInfoMap);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
