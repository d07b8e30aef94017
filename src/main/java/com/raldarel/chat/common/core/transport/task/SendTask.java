/*
 * Sends one ChatPackage over the ChatTransport connection and waits for a reply with the same id.
 * Because the task id is the package id, the message registry finds the task through removeTask
 * and calls onComplete. Otherwise the timer started in run() leads to onTimeout. A failed send is
 * re-queued with a growing delay until the retry limit, then reported through onError. Each end
 * path removes the task from the manager and notifies the listener.
 */
package com.raldarel.chat.common.core.transport.task;

import android.os.SystemClock;

import com.raldarel.chat.common.core.transport.ChatTransport;
import com.raldarel.chat.common.core.transport.TransportListener;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.log.SDKLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description：Send mission
 */
public class SendTask<T extends ChatPackage> extends BaseTask {
    private static final String TAG = "SendTask";

    private static final long TIME_OUT = 35000L;

    /**
     * With retryCount starting at 1, this allows four send attempts in all; see onStartTask.
     */
    private static final int MAX_RETRY = 3;

    final ChatTransport transport;
    final T chatPackage;
    final TransportListener listener;
    final int maxRetry;
    final AtomicInteger retryCount;
    volatile boolean timeoutEnable;
    volatile boolean retryEnable;

    public SendTask(ChatTransport transport, T chatPackage, TransportListener listener) {
        this(transport, chatPackage, TIME_OUT, MAX_RETRY, listener);
    }

    public SendTask(ChatTransport transport, T chatPackage, long timeout, int maxRetry, TransportListener listener) {
        // Reuses the package id as the task id so the reply, carrying the same id, maps back to
        // this task.
        super(chatPackage.getId(), transport.getTaskManager().getDispatch(), timeout);

        this.transport = transport;
        this.chatPackage = chatPackage;
        this.listener = listener;
        this.maxRetry = maxRetry;
        this.retryCount = new AtomicInteger(1);
    }

    @Override
    public boolean timeoutEnable() {
        return timeoutEnable;
    }

    boolean retry() {
        // True while the value before incrementing is below maxRetry; with 3 it returns true at 1
        // and 2 and false at 3.
        return retryCount.getAndIncrement() < maxRetry;
    }

    boolean retryEnable() {
        return retryEnable;
    }

    @Override
    public void onStartTask() {
        try {
            long start = SystemClock.elapsedRealtime();
            if (sendChatPackage()) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "send taskId: " + taskId + ", chatPackage:" + chatPackage);
                }
                // Once sent, the posted timer calls onTimeout unless the reply comes first
                // (onComplete cancels it).
                timeoutEnable = true;
                retryEnable = false;
            } else {
                // Trace with maxRetry 3: the first failure skips retry() because retryEnable is
                // still false, and requeues after 5000 ms. Later failures call retry(), moving the
                // count to 2 and then 3 with delays of 10000 and 15000 ms. The fourth failure
                // finds 3 not below 3 and ends with ERROR_RETRY_MAX_COUNT.
                if (retryEnable() && !retry()) {
                    onErrorInternal(BaseTask.ERROR_RETRY_MAX_COUNT, "retry max count");
                } else {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "send taskId: " + taskId + " failed, add queue retry " + retryCount.get() + "!");
                    }
                    timeoutEnable = true;
                    retryEnable = true;
                    // Failed in the timing to retry, don't wait for too long timeout time
                    cancelTimer();
                    // Re-adding under the same id replaces the map entry; since cancelTimer reset
                    // startTime, the next run() starts a fresh timer instead of counting the
                    // earlier wait.
                    transport.getTaskManager().addTaskDelay(this, 5000 * retryCount.get());
                }
            }

            if (SDKLog.isDebugLoggable()) {
                long cost = SystemClock.elapsedRealtime() - start;
                SDKLog.d(TAG, "send taskId: " + taskId + ", cost duration:" + cost);
            }
        } catch (Exception e) {
            onErrorInternal(BaseTask.ERROR_UNKNOWN, e.getMessage());
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "SendTask err: ", e);
            }
        }
    }

    private boolean sendChatPackage() {
        Object payload = chatPackage.getPayload();
        // Only String, ByteBuffer and byte[] payloads are sent; any other type counts as a failed
        // send and goes through the retry path.
        if (payload instanceof String) {
            return transport.getConnectManager().send((String) payload);
        } else if (payload instanceof ByteBuffer) {
            return transport.getConnectManager().send((ByteBuffer) payload);
        } else if (payload instanceof byte[]) {
            return transport.getConnectManager().send((byte[]) payload);
        } else {
            SDKLog.e(TAG, "sendChatPackage not support payload: " + payload);
        }

        return false;
    }

    public void onComplete(int code, ChatPackage chatPackage) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onComplete taskId: " + taskId + ", code: " + code + ", chatPackage: " + chatPackage.toString());
        }
        cancelTimer();
        // On the reply path the task was already removed, so this second removal returns null and
        // changes nothing.
        transport.getTaskManager().removeTask(taskId);
        if (listener != null) {
            listener.onSuccess(chatPackage);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onError taskId: " + taskId + ", code: " + code + ", message: " + errorMsg);
        }
        // Removing first means a late reply with this id finds no task and goes to the message
        // handlers instead of onComplete.
        transport.getTaskManager().removeTask(taskId);
        if (listener != null) {
            listener.onError(code, errorMsg);
        }
        DotParam dotParam = new DotParam(6, "SendTask", "SendTask onError", "code: " + code + ", message: " + errorMsg);
        DotManager.Companion.getInstance().dot(dotParam);
    }

    @Override
    public void onTimeout() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onTimeout taskId: " + taskId);
        }
        transport.getTaskManager().removeTask(taskId);
        if (listener != null) {
            // A timeout reaches the listener with the same code as exhausted retries; only the
            // message tells them apart.
            listener.onError(BaseTask.ERROR_RETRY_MAX_COUNT, "request time out");
        }

        DotParam dotParam = new DotParam(6, "SendTask", "SendTask onTimeout");
        DotManager.Companion.getInstance().dot(dotParam);
    }
}
