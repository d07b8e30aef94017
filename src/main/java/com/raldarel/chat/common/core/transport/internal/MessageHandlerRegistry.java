package com.raldarel.chat.common.core.transport.internal;

import com.raldarel.chat.common.core.transport.WebSocketMessageHandler;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack;
import com.raldarel.chat.common.core.transport.task.BaseTask;
import com.raldarel.chat.common.core.transport.task.SendTask;
import com.raldarel.chat.common.core.transport.task.TransportTaskManager;
import com.raldarel.chat.log.SDKLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description：Right of the message listeners registered treatment
 */
class MessageHandlerRegistry {
    private static final String TAG = "MessageHandlerRegistry";

    private final TransportTaskManager taskManager;
    private final Map<Class, ChatPackageUnPack> chatPackageUnPack;

    /**
     * Handlers are called in registration order, and the first one that returns true stops the
     * rest, so the order of registration decides who can consume a package.
     */
    private final List<WebSocketMessageHandler> handlers = new ArrayList<>();
    private final Object handlerLock = new Object();

    public MessageHandlerRegistry(TransportTaskManager taskManager, Map<Class, ChatPackageUnPack> chatPackageUnPack) {
        this.taskManager = taskManager;
        this.chatPackageUnPack = chatPackageUnPack;
    }

    /**
     * Registration of the message listeners
     *
     * @param messageHandler
     */
    void registerMessageHandler(WebSocketMessageHandler messageHandler) {
        if (messageHandler != null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "registerMessageHandler : " + messageHandler);
            }
            synchronized (handlerLock) {
                // A handler already in the list is not added again, so it is called at most once
                // per package.
                if (!handlers.contains(messageHandler)) {
                    handlers.add(messageHandler);
                }
            }
        }
    }

    /**
     * Unregister the message listeners
     *
     * @param messageHandler
     */
    void unRegisterMessageHandler(WebSocketMessageHandler messageHandler) {
        if (messageHandler != null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "unRegisterMessageHandler : " + messageHandler);
            }
            synchronized (handlerLock) {
                if (handlers.contains(messageHandler)) {
                    handlers.remove(messageHandler);
                }
            }
        }
    }

    /**
     * To deal with the message (string data)
     *
     * @param message
     */
    void handlerMessage(final String message) {
        // Parsing and dispatch run later on the task manager's dispatch queue, so handlers run on
        // that queue's thread, not on the caller's thread.
        taskManager.getDispatch().postRunnable(new Runnable() {
            @Override
            public void run() {
                handlerMessageInterval(message);
            }
        });
    }

    /**
     * To deal with the message (byte data)
     *
     * @param buffer
     */
    void handlerMessage(final ByteBuffer buffer) {
        taskManager.getDispatch().postRunnable(new Runnable() {
            @Override
            public void run() {
                handlerMessageInterval(buffer);
            }
        });
    }

    private <T> ChatPackage parserChatPackage(T message) {
        if (message == null) {
            return null;
        }
        Class dataClass = message.getClass();
        ChatPackageUnPack unPack = null;

        // Look up an unpacker for the class or its nearest superclass
        while (dataClass != null) {
            unPack = chatPackageUnPack.get(dataClass);
            if (unPack != null) {
                break;
            }
            dataClass = dataClass.getSuperclass();
        }

        if (unPack != null) {
            return unPack.unpack(message);
        }

        // Unable to deal with the message
        SDKLog.e(TAG, "parserChatPackage data: " + message + ", \nnot found unPack!");
        return null;
    }

    /**
     * The messages are unpacked, dispatch to all monitors
     *
     * @param message
     */
    private <T> void handlerMessageInterval(T message) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessageInterval message: " + message);
            }
            ChatPackage chatPackage = parserChatPackage(message);
            if (chatPackage != null) {
                String taskId = chatPackage.getId();
                // Processing for task (The request is for the current client)
                BaseTask task = taskManager.removeTask(taskId);
                if (task instanceof SendTask) {
                    SendTask sendTask = (SendTask) task;
                    sendTask.onComplete(0, chatPackage);
                } else {
                    // The connect for another clint or not found (Not found can receive the message, but can't find the task, the task may be handled)
                    synchronized (handlerLock) {
                        for (WebSocketMessageHandler messageHandler : handlers) {
                            if (messageHandler.handlerMessage(chatPackage)) {
                                // return true is no longer processing
                                break;
                            }
                        }
                    }
                }
            } else {
                SDKLog.e(TAG, "handlerMessageInterval message: " + message + ", chatPackage is null!");
            }
        } catch (Exception e) {
            // Any exception is only logged here, so one bad package does not affect the next
            // posted message.
            SDKLog.e(TAG, "handlerMessageInterval err:", e);
        }
    }
}
