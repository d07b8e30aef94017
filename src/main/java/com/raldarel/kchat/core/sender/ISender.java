/*
 * Sends a prepared channel message and receives the BaseSender that started the send.
 */
package com.raldarel.kchat.core.sender;

import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;

public interface ISender {
    void sendMessage(BaseSender sendWorker, ChannelInfo channelInfo, MessageInfo messageInfo);
}
