/*
 * Wraps the Java-WebSocket client. It connects to the given URL with the RFC 6455 draft, extra
 * handshake headers and a 15000 ms connect timeout. Each event is logged when debug logging is on
 * and forwarded to a single WebSocketListener. closeSocket reports the close to that listener
 * itself with code 4001 and then drops the listener, so later library callbacks reach no listener.
 * Empty text frames are logged as errors and are not forwarded.
 */
package com.raldarel.chat.common.core.transport;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClientImpl extends WebSocketClient {

    private static final String TAG = "WebSocketClientImpl";
    public static final String CLOSE_SOCKET_MESSAGE = "closeSocket";
    /**
     * 4001 lies in the 4000 to 4999 range that RFC 6455 reserves for private use, so it cannot
     * clash with standard close codes.
     */
    public static final int CLOSE_SOCKET = 4001;

    private WebSocketListener listener;


    /**
     * new URI throws URISyntaxException for a malformed address before any socket exists;
     * constructing the client does not connect.
     */
    public WebSocketClientImpl(String serverUrl, Map<String, String> headers, WebSocketListener listener) throws URISyntaxException {
        super(new URI(serverUrl), new Draft_6455(), headers, 15000);

        this.listener = listener;
    }

    public void closeSocket() {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "closeClient ");
            }
            // The listener is told first, with remote set to false, and is then cleared, so the
            // library's own onClose for this close is not forwarded a second time.
            if (listener != null) {
                listener.onClose(this, CLOSE_SOCKET, CLOSE_SOCKET_MESSAGE, false);
                listener = null;
            }
            // Any exception from the listener or from close is caught and logged only when debug
            // logging is on, so outside debug it passes unnoticed.
            close(CLOSE_SOCKET, CLOSE_SOCKET_MESSAGE);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "closeSocket err: ", e);
            }
        }
    }

    @Override
    public void send(String text) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "send text: " + text);
        }

        super.send(text);
    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong(conn, f);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "receive server pong: " + new String(f.getPayloadData().array()) + ", \nclient: " + this);
        }
        if (listener != null) {
            listener.onPong(f);
        }

    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "connected webSocket..., \nclient: " + this);
            }
            if (listener != null) {
                listener.onOpen(this);
            }
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "onOpen err: ", e);
            }
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "receive bytes: " + new String(bytes.array()));
        }
        if (listener != null) {
            listener.onMessage(this, bytes);
        }
    }

    @Override
    public void onMessage(String message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "receive message: " + message + ", \nclient: " + this);
        }
        // TextUtils.isEmpty treats both null and "" as empty; such frames are dropped with an
        // error log even when debug logging is off.
        if (TextUtils.isEmpty(message)) {
            // 异常
            SDKLog.e(TAG, "receive message is empty!");
            return;
        }
        if (listener != null) {
            listener.onMessage(this, message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "close code: " + code + ", reason: " + reason + ", remote: " + remote + ", \nclient:" + this);
        }
        if (listener != null) {
            listener.onClose(this, code, reason, remote);
        }
    }

    @Override
    public void onClosing(int code, String reason, boolean remote) {
        super.onClosing(code, reason, remote);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "closing code: " + code + ", reason: " + reason + ", remote: " + remote + ", \nclient: " + this);
        }
        if (listener != null) {
            listener.onClosing(this, code, reason, remote);
        }


    }

    @Override
    public void onError(Exception e) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.e(TAG, "err: " + e + ", \nclient: " + this);
        }
        if (listener != null) {
            listener.onError(this, e);
        }
    }
}
