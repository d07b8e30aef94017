/*
 * Implements Transport by wiring together three collaborators that share state. A task queue holds
 * outgoing packages, a listener registry receives socket events and shares the unpacker map, and a
 * connection manager reports its events to that registry. Sending adds a SendTask carrying this
 * transport to the queue, while connect, reconnect and status calls go to the connection manager.
 * init and closeClient register and unregister a connectivity broadcast receiver through the main
 * handler, and a flag keeps it from being registered twice.
 */
package com.raldarel.chat.common.core.transport;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.core.transport.connect.ConnectManager;
import com.raldarel.chat.common.core.transport.connect.ConnectManagerImpl;
import com.raldarel.chat.common.core.transport.connect.ConnectNetWorkStateReceiver;
import com.raldarel.chat.common.core.transport.internal.WsListenerRegistry;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack;
import com.raldarel.chat.common.core.transport.task.SendTask;
import com.raldarel.chat.common.core.transport.task.TransportTaskManager;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.task.TaskManager;

import java.util.HashMap;
import java.util.Map;

public class ChatTransport implements Transport {

    private static final String TAG = "ChatTransport";
    /**
     * Field order matters: the registry is built from taskManager and chatPackageUnPack, and the
     * connection manager is built from the registry. Instance fields initialise in declaration
     * order, so reordering them would pass null.
     */
    private final TransportTaskManager taskManager = new TransportTaskManager();
    /**
     * Set when the receiver is registered and cleared when it is unregistered; both happen in
     * tasks posted to the main handler.
     */
    private volatile boolean netStateRegistered;
    private final ConnectNetWorkStateReceiver netStateReceiver = new ConnectNetWorkStateReceiver();
    /**
     * The registry holds this same map, so unpackers registered later are still seen; a second
     * registerUnpack for the same class replaces the first.
     */
    private final Map<Class, ChatPackageUnPack> chatPackageUnPack = new HashMap<>();
    private final WsListenerRegistry wsListener = new WsListenerRegistry(taskManager, chatPackageUnPack);
    private final ConnectManagerImpl connectManager = new ConnectManagerImpl(wsListener);

    @Override
    public void addWebSocketListener(WebSocketListener listener) {
        wsListener.addWebSocketListener(listener);
    }

    @Override
    public void removeWebSocketListener(WebSocketListener listener) {
        wsListener.removeWebSocketListener(listener);
    }

    @Override
    public void registerMessageHandler(WebSocketMessageHandler handler) {
        wsListener.registerMessageHandler(handler);
    }

    @Override
    public void unRegisterMessageHandler(WebSocketMessageHandler handler) {
        wsListener.unRegisterMessageHandler(handler);
    }

    public TransportTaskManager getTaskManager() {
        return taskManager;
    }

    public ConnectManager getConnectManager() {
        return connectManager;
    }

    @Override
    public void init(final Context context) {
        // Posted so registration runs on the main thread whatever thread calls init; init returns
        // before the receiver is registered.
        TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                registerNetStateReceiver(context);
            }
        });
    }

    @Override
    public void registerUnpack(Class dataClass, ChatPackageUnPack unPack) {
        chatPackageUnPack.put(dataClass, unPack);
    }

    private void registerNetStateReceiver(Context context) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "registerNetStateReceiver netStateRegistered: " + netStateRegistered);
            }
            // The early return keeps repeated init calls from registering the same receiver twice.
            if (netStateRegistered) {
                return;
            }
            netStateRegistered = true;
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netStateReceiver, filter);
        } catch (Exception e) {
            SDKLog.e(TAG, "registerNetStateReceiver err: ", e);
            // Failures are not rethrown; they are logged and reported through DotManager together
            // with the stack trace.
            DotParam param = new DotParam(6, TAG, "registerNetStateReceiver", "err: " + Log.getStackTraceString(e));
            DotManager.Companion.getInstance().dot(param);
        }
    }

    @Override
    public boolean isConnected() {
        return connectManager.isConnected();
    }


    @Override
    public void connect() {
        connectManager.startConnect();
    }

    @Override
    public void reconnect() {
        connectManager.startReConnect();
    }

    @Override
    public void clear() {
        // Drops queued tasks but leaves the connection open, unlike closeClient, which also closes
        // the connection and destroys the task manager.
        taskManager.clearTasks();
    }

    @Override
    public void closeClient() {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "closeClient");
            }
            // Only unregistration is posted; the connection close and task teardown below run at
            // once on the caller's thread.
            TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    unregisterNetStateReceiver();
                }
            });
            connectManager.closeConnect();
            taskManager.destroy();
        } catch (Exception e) {
            SDKLog.e(TAG, "closeClient err:", e);
            DotParam param = new DotParam(6, TAG, "closeClient", "err: " + Log.getStackTraceString(e));
            DotManager.Companion.getInstance().dot(param);
        }
    }

    @Override
    public void onApplicationStatus(boolean state) {
        connectManager.onApplicationStatus(state);

    }

    @Override
    public void checkConnectStatus() {
        connectManager.checkConnectStatus();
    }



    @Override
    public void sendMessage(ChatPackage chatPackage , TransportListener transportListener) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage chatPackage: " + chatPackage.toString());
        }

        // Only enqueues a SendTask carrying this transport, the package and the listener; nothing
        // is written to the socket in this method.
        taskManager.addTask(new SendTask<>(this, chatPackage, transportListener));
    }

    private void unregisterNetStateReceiver() {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "unregisterNetStateReceiver netStateRegistered: " + netStateRegistered);
            }
            if (netStateRegistered) {
                // Uses the context stored in ChatCoreManager, not the one passed to init; destroy
                // keeps that context so this lookup still works.
                ChatCoreManager.getInstance().getContext().unregisterReceiver(netStateReceiver);
                netStateRegistered = false;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "unregisterNetStateReceiver err: ", e);
            DotParam param = new DotParam(6, TAG, "closeClient", "err: " + Log.getStackTraceString(e));
            DotManager.Companion.getInstance().dot(param);
        }
    }

}
