/*
 * Contract for the chat connection layer. It covers setup with a context, connecting and
 * reconnecting, status checks and closing. It also covers registering unpackers per data class,
 * sending packages with a result callback, and adding socket listeners and message handlers.
 * ChatCoreManager creates ChatTransport as the implementation.
 */
package com.raldarel.chat.common.core.transport;

import android.content.Context;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack;

public interface Transport {

    /**
     * 注册服务
     *
     * @param context 上下文
     */
    void init(Context context);

    boolean isConnected();


    /**
     * 连接服务器
     */
    void connect();

    void reconnect();


    void clear();

    void closeClient();


    void onApplicationStatus(boolean state);

    void checkConnectStatus();

    void registerUnpack(Class dataClass, ChatPackageUnPack unPack);

    void sendMessage(ChatPackage chatPackage , TransportListener transportListener);

    void addWebSocketListener(WebSocketListener listener);

    void removeWebSocketListener(WebSocketListener listener);

    void registerMessageHandler(WebSocketMessageHandler handler);

    void unRegisterMessageHandler(WebSocketMessageHandler handler);


}
