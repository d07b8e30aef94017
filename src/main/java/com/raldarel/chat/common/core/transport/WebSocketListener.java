/*
 * Callbacks that WebSocketClientImpl forwards for a socket: open, closing, close, error, text and
 * binary messages, and pong frames. Every callback except onPong receives the client that raised
 * the event, so one listener can tell sockets apart.
 */
package com.raldarel.chat.common.core.transport;

import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;

public interface WebSocketListener {


    void onClose(WebSocketClient client, int code, String reason, boolean remote);


    void onClosing(WebSocketClient client, int code, String reason, boolean remote);


    void onOpen(WebSocketClient client);


    void onError(WebSocketClient client, final Exception ex);


    void onMessage(WebSocketClient client, String message);


    void onMessage(WebSocketClient client, ByteBuffer bytes);

    void onPong(Framedata framedata);


}
