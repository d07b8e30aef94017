/*
 * Base for queued work that carries an id, a timeout and a timer posted on a DispatchQueue. run()
 * reports a timeout when the timer was started and more than timeout milliseconds have passed.
 * Otherwise it restarts the timer and calls onStartTask. Any exception becomes onError with
 * ERROR_UNKNOWN and the stack trace. Subclasses decide through timeoutEnable whether the posted
 * timer or run() may fire onTimeout.
 */
package com.raldarel.chat.common.core.transport.task;

import android.os.SystemClock;
import android.util.Log;

import com.raldarel.chat.common.core.transport.internal.DispatchQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description：Basic mission
 */
public abstract class BaseTask implements Runnable {
    private static final String TAG = "BaseTask";

    /**
     * Default timeout of 30 seconds, in elapsedRealtime milliseconds.
     */
    private static final long TIME_OUT = 30 * 1000;

    public static final int ERROR_RETRY_MAX_COUNT = -2;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_TASK_DESTROY = 3;

    final String taskId;
    final long timeout;
    final DispatchQueue dispatch;

    final Runnable timeoutTask;

    public BaseTask(DispatchQueue dispatch) {
        this(generateTaskId(), dispatch);
    }

    public BaseTask(DispatchQueue dispatch, long timeout) {
        this(generateTaskId(), dispatch, timeout);
    }

    public BaseTask(final String taskId, DispatchQueue dispatch) {
        this(taskId, dispatch, TIME_OUT);
    }

    public BaseTask(final String taskId, DispatchQueue dispatch, long timeout) {
        this.taskId = taskId;
        this.dispatch = dispatch;
        this.timeout = timeout;

        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // Checked when the timer fires rather than when it is posted, so a subclass can
                // enable timeouts after starting.
                if (timeoutEnable()) {
                    onTimeout();
                }
            }
        };
    }

    /**
     * Shared by every task in the process, so generated ids are distinct decimal strings "0", "1",
     * and so on until the int wraps.
     */
    private static AtomicInteger sTaskId = new AtomicInteger();

    static String generateTaskId() {
        return "" + sTaskId.getAndIncrement();
    }

    public abstract void onStartTask() throws Exception;

    public abstract void onError(int code, String errorMsg);

    public abstract void onTimeout();

    public boolean timeoutEnable() {
        return true;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * -1 marks that no timer is running; timeout() is false then, and cancelTimer resets the value
     * to -1.
     */
    long startTime = -1;

    boolean timeout() {
        // Example: started at elapsed 1000 ms with a 30000 ms timeout, a run at 31500 sees 30500 >
        // 30000 and times out.
        return startTime > 0 && SystemClock.elapsedRealtime() - startTime > timeout;
    }

    public void startTimer() {
        startTime = SystemClock.elapsedRealtime();
        dispatch.postRunnable(timeoutTask, timeout);
    }

    public void cancelTimer() {
        startTime = -1;
        dispatch.cancelRunnable(timeoutTask);
    }

    protected void onStartTaskInternal() throws Exception {
        startTimer();
        onStartTask();
    }

    protected void onTimeoutInternal() {
        cancelTimer();
        onTimeout();
    }

    protected void onErrorInternal(int code, String errorMsg) {
        cancelTimer();
        onError(code, errorMsg);
    }

    @Override
    public void run() {
        try {
            if (timeoutEnable() && timeout()) {
                onTimeoutInternal();
            } else {
                onStartTaskInternal();
            }
        } catch (Exception e) {
            onErrorInternal(ERROR_UNKNOWN, Log.getStackTraceString(e));
        }
    }

}
