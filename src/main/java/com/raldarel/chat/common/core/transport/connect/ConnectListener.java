package com.raldarel.chat.common.core.transport.connect;

import org.java_websocket.client.WebSocketClient;

/**
 * 长连接状态回调，必须实现
 */
public interface ConnectListener {

    /**
     * 连接成功回调
     */
    void onConnectComplete();

    /**
     * 连接出错回调
     * @param reConnect
     * @param errorMsg
     */
    void onConnectError(boolean reConnect, String errorMsg);

    /**
     * 心跳成功
     */
    void onKeepAliveComplete();

    /**
     * 心跳出错回调
     */
    void onKeepAliveError(boolean reConnect, String errorMsg);

    /**
     * 重连出错回调
     * @param reConnect
     * @param errorMsg
     */
    void onReConnectError(boolean reConnect, String errorMsg);

    /**
     * server close socket listener
     * @param client
     * @param code
     * @param reason
     * @param remote
     */
    void onWebSocketClose(WebSocketClient client, int code, String reason, boolean remote);

    /**
     * web socket error listener
     * @param client
     * @param error
     */
    void onWebSocketError(WebSocketClient client, Exception error);
}
