/*
 * Keeps pending tasks by task id and runs them on one named DispatchQueue. Adding a task stores it
 * and posts it, either at once or after a delay. A reply or an end path takes it out through
 * removeTask. clearTasks and destroy both drop everything, but only destroy notifies the tasks.
 */
package com.raldarel.chat.common.core.transport.task;

import android.text.TextUtils;

import com.raldarel.chat.common.core.transport.Statistics;
import com.raldarel.chat.common.core.transport.internal.DispatchQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：Send task management
 */
public class TransportTaskManager {
    private final HashMap<String, BaseTask> pendingTasks = new HashMap<>();
    private final Object pendingLock = new Object();

    private final DispatchQueue dispatch = new DispatchQueue("Transport-Task-Queue");

    public DispatchQueue getDispatch() {
        return dispatch;
    }

    /**
     * Add mission
     *
     * @param task
     */
    public void addTask(BaseTask task) {
        synchronized (pendingLock) {
            // put replaces any task with the same id, which is how a retried SendTask re-enters
            // without a duplicate entry.
            pendingTasks.put(task.getTaskId(), task);
            dispatch.postRunnable(task);
        }
        Statistics.sTaskAddCount++;
    }

    /**
     * Add a delay mission
     *
     * @param task
     * @param delay
     */
    public void addTaskDelay(BaseTask task, long delay) {
        synchronized (pendingLock) {
            pendingTasks.put(task.getTaskId(), task);
            dispatch.postRunnable(task, delay);
        }
        Statistics.sTaskAddCount++;
    }

    /**
     * Clear all specific tasks
     */
    public void clearTasks() {
        synchronized (pendingLock) {
            // Cancels timers and queued runs but calls no callbacks, so these tasks' listeners
            // hear nothing.
            for (BaseTask baseTask : pendingTasks.values()) {
                baseTask.cancelTimer();
                dispatch.cancelRunnable(baseTask);
            }
            pendingTasks.clear();
        }
    }

    /**
     * Remove the tasks specified
     *
     * @param taskId
     * @return
     */
    public BaseTask removeTask(String taskId) {
        // Null or empty ids are never looked up and yield null.
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        BaseTask task = null;
        synchronized (pendingLock) {
            task = pendingTasks.remove(taskId);
        }
        if (task != null) {
            Statistics.sTaskRemoveTask++;
        }
        return task;
    }

    /**
     * Destroy
     */
    public void destroy() {
        dispatch.cleanupQueue();
        List<BaseTask> destroyTasks = null;
        synchronized (pendingLock) {
            // Snapshot and clear under the lock, then call onError outside it, so task callbacks
            // run without holding pendingLock; each task gets ERROR_TASK_DESTROY.
            destroyTasks = new ArrayList<>(pendingTasks.values());
            pendingTasks.clear();
        }
        for (BaseTask task : destroyTasks) {
            if (task != null) {
                task.onError(BaseTask.ERROR_TASK_DESTROY, "task destroy");
            }
        }
    }


}
