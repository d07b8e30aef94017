package com.raldarel.chatui.view.helper;

import android.text.TextUtils;

import com.raldarel.chatui.viewmodel.UIMessage;

import java.util.List;

/**
 * Lookups over the message list shown by the chat adapters.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * Index of the first message with this id, or -1 when the list is null, the id is empty or no
     * message matches.
     */
    public static int getMessagePosition(List<UIMessage> data, String messageId) {
        if (data == null || TextUtils.isEmpty(messageId)) {
            return -1;
        }
        for (int index = 0; index < data.size(); index++) {
            UIMessage message = data.get(index);
            if (message != null && messageId.equals(message.getMessageId())) {
                return index;
            }
        }
        return -1;
    }
}
