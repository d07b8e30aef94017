/*
 * Wraps one WebSocketClientImpl for a single endpoint, passing connect, reconnect, ping and send
 * calls straight to it and logging how long the connect and keep-alive calls took when debug
 * logging is on. Socket events come back through the inner WebSocketListenerWrapper. It first
 * reports connection state to the ConnectListener, then forwards the raw event to the outer
 * WebSocketListener, and records close and error details through DotManager. close() clears the
 * client and both listeners, so it is terminal and the instance must not be used afterwards.
 */
package com.raldarel.chat.common.core.transport.connect;

import android.os.SystemClock;
import android.util.Log;

import com.raldarel.chat.common.core.transport.WebSocketClientImpl;
import com.raldarel.chat.common.core.transport.WebSocketListener;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.log.SDKLog;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.PingFrame;

/**
 * 长连接实体类
 */
public class ConnectImpl implements Connect {

    private static final String TAG = "ConnectImpl";

    /**
     * A local close carrying exactly this code and CLOSE_REASON counts as self-initiated, so
     * onClose does not pass it to connectListener.
     */
    private static final int CLOSE_CODE = 4001;
    private static final String CLOSE_REASON = "closeSocket";
    private final String wsUrl;
    private WebSocketListener listener;
    private ConnectListener connectListener;

    private WebSocketClientImpl wsClient;
    /**
     * Counts ping frames sent over this object's lifetime. It is never reset and is read only by
     * the debug log.
     */
    private int mSendKeepAlivePackageCount;

    public ConnectImpl(String wsUrl, Map<String, String> header,
                       WebSocketListener listener, ConnectListener connectListener) throws URISyntaxException {
        this.wsUrl = wsUrl;
        this.listener = listener;
        // The client receives the wrapper, not listener, so every socket event passes through this
        // class before reaching the outer listener.
        this.wsClient = new WebSocketClientImpl(wsUrl, header, new WebSocketListenerWrapper());
        this.connectListener = connectListener;
    }

    @Override
    public void connect() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "connect webSocketUrl: " + wsUrl);
        }
        // elapsedRealtime is monotonic, so the logged time spent inside wsClient.connect() is not
        // skewed by wall-clock changes.
        long connectStartTs = SystemClock.elapsedRealtime();
        wsClient.connect();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "connect cost duration:" + (SystemClock.elapsedRealtime() - connectStartTs));
        }
    }

    @Override
    public void reconnect() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reconnect webSocketUrl: " + wsUrl);
        }
        long reConnectStartTs = SystemClock.elapsedRealtime();
        wsClient.reconnect();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reconnect cost duration:" + (SystemClock.elapsedRealtime() - reConnectStartTs));
        }
    }

    @Override
    public void keepAlive() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "keepAlive");
        }
        long sendKeepAliveStartTs = SystemClock.elapsedRealtime();
        PingFrame pingFrame = new PingFrame();
        // RFC 6455 forbids fragmenting control frames, so the ping must be a single final frame.
        pingFrame.setFin(true);
        // The payload is the current epoch milliseconds as decimal text, so a 13-digit value gives
        // 13 bytes, well under the 125-byte control-frame limit.
        pingFrame.setPayload(ByteBuffer.wrap(("" + System.currentTimeMillis()).getBytes()));
        wsClient.sendFrame(pingFrame);
        mSendKeepAlivePackageCount ++;
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "send keep alive package..."
                    + ", cost duration:" + (SystemClock.elapsedRealtime() - sendKeepAliveStartTs)
                    + " \n, sendKeepAlivePackageCount: " + mSendKeepAlivePackageCount
            );
        }
    }

    @Override
    public void send(String text) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "send text: " + text);
        }
        wsClient.send(text);
    }

    @Override
    public void send(ByteBuffer buffer) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "send buffer: " + buffer);
        }
        wsClient.send(buffer);
    }

    @Override
    public void send(byte[] data) {
        if (SDKLog.isDebugLoggable()) {
            // Java arrays do not override toString, so this logs the array's identity rather than
            // its contents.
            SDKLog.d(TAG, "send bytes: " + data);
        }
        wsClient.send(data);
    }

    @Override
    public void close() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "close client:" + (wsClient == null ? "null" : wsClient));
        }
        // connectListener is cleared before closeSocket, so no close it triggers is reported as a
        // connection loss. listener is cleared only afterwards, so callbacks delivered during
        // closeSocket still reach the outer listener.
        if (connectListener != null) {
            connectListener = null;
        }
        // wsClient is closed and cleared whether or not it has opened yet.
        if (wsClient != null) {
            wsClient.closeSocket();
            wsClient = null;
        }

        if (listener != null) {
            listener = null;
        }
    }

    void onConnectComplete() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onConnectComplete ");
        }
        if (connectListener != null) {
            connectListener.onConnectComplete();
        }
    }

    void onKeepAliveComplete() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onKeepAliveComplete");
        }
        if (connectListener != null) {
            connectListener.onKeepAliveComplete();
        }
    }

    /**
     * Reports onKeepAliveComplete rather than a separate callback, so any incoming message proves
     * the link is alive just as a pong does.
     */
    void onRestartKeepAlive() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onRestartKeepAlive");
        }
        if (connectListener != null) {
            connectListener.onKeepAliveComplete();
        }
    }

    private void onWebSocketClose(final WebSocketClient client, int code,
                                  String reason, boolean remote) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.e(TAG, "onWebSocketClose client: " + client + ", code: " + code
                    + ", reason: " + reason + ", remote: " + remote);
        }
        if (connectListener != null) {
            connectListener.onWebSocketClose(client, code, reason, remote);
        }
    }

    class WebSocketListenerWrapper implements WebSocketListener {

        @Override
        public void onOpen(WebSocketClient client) {
            onConnectComplete();
            if (listener != null) {
                listener.onOpen(client);
            }
        }

        @Override
        public void onPong(Framedata framedata) {
            onKeepAliveComplete();
            if (listener != null) {
                listener.onPong(framedata);
            }
        }

        @Override
        public void onMessage(WebSocketClient client, String message) {
            onRestartKeepAlive();
            if (listener != null) {
                listener.onMessage(client, message);
            }
        }

        @Override
        public void onMessage(WebSocketClient client, ByteBuffer data) {
            onRestartKeepAlive();
            if (listener != null) {
                listener.onMessage(client, data);
            }
        }

        @Override
        public void onClose(WebSocketClient client, int code, String reason, boolean remote) {
            // Example: code 4001 with reason "closeSocket" and remote false is ignored here. The
            // same code with remote true, or any other code, goes to
            // connectListener.onWebSocketClose.
            if (isClientClose(code, reason, remote)) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "Client close transport not reconnecting, ignore...");
                }
            } else {
                onWebSocketClose(client, code, reason, remote);
            }
            // The outer listener sees every close, including self-initiated ones.
            if (listener != null) {
                listener.onClose(client, code, reason, remote);
            }
            // 打点
            DotParam dot = new DotParam(
                    6,
                    TAG,
                    "onClose",
                    "code: " + code + ", reason: " + reason + ", remote: " + remote);
            // A close record is written for every close, whether or not it was self-initiated.
            DotManager.Companion.getInstance().dot(dot);
        }

        @Override
        public void onClosing(WebSocketClient client, int code, String reason, boolean remote) {
            if (listener != null) {
                listener.onClosing(client, code, reason, remote);
            }
        }

        @Override
        public void onError(WebSocketClient client, Exception e) {
            // Errors go only to the outer listener and the dot record; connectListener receives
            // nothing from this path.
            if (listener != null) {
                listener.onError(client, e);
            }
            // 打点
            DotParam dot = new DotParam(
                    6,
                    TAG,
                    "onError",
                    "err: " + Log.getStackTraceString(e));
            DotManager.Companion.getInstance().dot(dot);
        }
        // Client close code is 4001
        private boolean isClientClose(int code, String reason, boolean remote) {
            // All three conditions must hold; a server close that happens to reuse code 4001 still
            // has remote true and is reported.
            return !remote && code == CLOSE_CODE && CLOSE_REASON.equals(reason);
        }
    }

}
