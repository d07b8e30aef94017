/*
 * A single-method contract for passing one ChatPackage to a handler for processing.
 */
package com.raldarel.kchat.core.transport;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;

/**
 * 协议处理接口
 *
 */
public interface ChatMessageHandler {
    void handlerMessage(ChatPackage pack);
}
