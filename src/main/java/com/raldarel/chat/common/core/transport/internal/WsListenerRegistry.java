/*
 * Passes WebSocket callbacks on to registered connection listeners and routes every incoming frame
 * to a MessageHandlerRegistry. Connection events reach the listeners on the calling thread, in
 * registration order, while wsLock is held. Text and binary messages go to the connection
 * listeners first. They are then queued on the task manager's dispatch queue, where they are
 * unpacked and matched against pending send tasks by package id; a message with no matching task
 * is offered to the message handlers instead. Message handlers are delegated to the inner
 * registry, so the two kinds of listener live in separate lists with separate locks.
 */
package com.raldarel.chat.common.core.transport.internal;

import com.raldarel.chat.common.core.transport.WebSocketListener;
import com.raldarel.chat.common.core.transport.WebSocketMessageHandler;
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack;
import com.raldarel.chat.common.core.transport.task.TransportTaskManager;
import com.raldarel.chat.log.SDKLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;

/**
 * Description：connect listeners && message listeners registered treatment
 */
public class WsListenerRegistry implements WebSocketListener {
    private static final String TAG = "WsListenerRegistry";

    /**
     * Guarded by wsLock; entries are unique by equals, so a listener registered twice still gets
     * each event once.
     */
    private final List<WebSocketListener> wsListeners = new ArrayList<>();
    /**
     * Built with the same task manager whose pending tasks replies are matched against, and with
     * the class-keyed unpacker map that turns raw frames into packages.
     */
    private final MessageHandlerRegistry registry;
    private final Object wsLock = new Object();

    public WsListenerRegistry(TransportTaskManager taskManager, Map<Class, ChatPackageUnPack> chatPackageUnPack) {
        registry = new MessageHandlerRegistry(taskManager, chatPackageUnPack);
    }

    /**
     * Registration of the connect listener
     *
     * @param webSocketListener
     */
    public void addWebSocketListener(WebSocketListener webSocketListener) {
        // A null listener is ignored rather than stored.
        if (webSocketListener != null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "addWebSocketListener : " + webSocketListener);
            }
            synchronized (wsLock) {
                // The contains check makes registration idempotent; list order is delivery order.
                if (!wsListeners.contains(webSocketListener)) {
                    wsListeners.add(webSocketListener);
                }
            }
        }
    }

    /**
     * Unregister the connect listener
     *
     * @param webSocketListener
     */
    public void removeWebSocketListener(WebSocketListener webSocketListener) {
        if (webSocketListener != null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "removeWebSocketListener : " + webSocketListener);
            }
            synchronized (wsLock) {
                if (wsListeners.contains(webSocketListener)) {
                    wsListeners.remove(webSocketListener);
                }
            }
        }
    }

    /**
     * Registration of the message listeners
     *
     * @param messageHandler
     */
    public void registerMessageHandler(WebSocketMessageHandler messageHandler) {
        // Handlers are kept by the inner registry under its own lock, not in wsListeners.
        registry.registerMessageHandler(messageHandler);
    }

    /**
     * Unregister the message listeners
     *
     * @param messageHandler
     */
    public void unRegisterMessageHandler(WebSocketMessageHandler messageHandler) {
        registry.unRegisterMessageHandler(messageHandler);
    }

    @Override
    public void onOpen(WebSocketClient webSocketClient) {
        synchronized (wsLock) {
            for (WebSocketListener webSocketListener : wsListeners) {
                webSocketListener.onOpen(webSocketClient);
            }
        }
    }

    @Override
    public void onPong(Framedata framedata) {
        synchronized (wsLock) {
            for (WebSocketListener webSocketListener : wsListeners) {
                webSocketListener.onPong(framedata);
            }
        }
    }

    /**
     * Listeners see the raw text synchronously and before any unpacking; task matching and handler
     * dispatch run later on the dispatch queue, so a SendTask for this reply has not yet completed
     * when listeners are called.
     */
    @Override
    public void onMessage(WebSocketClient webSocketClient, String message) {
        // onMessage() at least listener: make sure the message has been successfully received
        synchronized (wsLock) {
            for (WebSocketListener webSocketListener : wsListeners) {
                webSocketListener.onMessage(webSocketClient, message);
            }
        }
        // Open a separate asynchronous thread processing
        registry.handlerMessage(message);
    }

    /**
     * Same order as the text variant: raw buffer to listeners first, then the buffer is queued for
     * unpacking.
     */
    @Override
    public void onMessage(WebSocketClient webSocketClient, ByteBuffer buffer) {
        // onMessage() at least listener: make sure the message has been successfully received
        synchronized (wsLock) {
            for (WebSocketListener webSocketListener : wsListeners) {
                webSocketListener.onMessage(webSocketClient, buffer);
            }
        }
        // Open a separate asynchronous thread processing
        registry.handlerMessage(buffer);
    }

    @Override
    public void onClose(WebSocketClient webSocketClient, int code, String reason, boolean remote) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onClose code:" + code + ", reason:" + reason + ", remote:" + remote);
        }
        synchronized (wsLock) {
            // Iterates over a copy, so a listener may remove itself from inside onClose (the lock
            // is reentrant on the same thread) without disturbing the loop.
            for (WebSocketListener webSocketListener : new ArrayList<>(wsListeners)) {
                webSocketListener.onClose(webSocketClient, code, reason, remote);
            }
        }
    }

    @Override
    public void onClosing(WebSocketClient webSocketClient, int code, String reason, boolean remote) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onClosing code:" + code + ", reason:" + reason + ", remote:" + remote);
        }
        synchronized (wsLock) {
            for (WebSocketListener webSocketListener : wsListeners) {
                webSocketListener.onClosing(webSocketClient, code, reason, remote);
            }
        }
    }

    @Override
    public void onError(WebSocketClient webSocketClient, Exception e) {
        if (SDKLog.isDebugLoggable()) {
            // Logged only when debug logging is on, even though it uses the error level.
            SDKLog.e(TAG, "onError:", e);
        }
        synchronized (wsLock) {
            // Same snapshot as in onClose, for the same reason.
            for (WebSocketListener webSocketListener : new ArrayList<>(wsListeners)) {
                webSocketListener.onError(webSocketClient, e);
            }
        }
    }

}
