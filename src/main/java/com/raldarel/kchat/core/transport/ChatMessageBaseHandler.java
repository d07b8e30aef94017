/*
 * A ChatMessageHandler base that keeps the ChatHandler given at construction for subclasses; its
 * handlerMessage does nothing, so subclasses override it.
 */
package com.raldarel.kchat.core.transport;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.kchat.core.handler.ChatHandler;

/**
 * 协议处理前的基类
 *
 */
public class ChatMessageBaseHandler implements ChatMessageHandler {
    protected final ChatHandler handler;

    public ChatMessageBaseHandler(ChatHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handlerMessage(ChatPackage data) {

    }
}
