package com.raldarel.chat.common.core.transport.internal;

import android.util.Log;

import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Description：A single background thread that runs posted runnables in order, now or after a
 * delay, in the manner of a HandlerThread with its Handler
 * <p>
 * Runnables that fall due at the same time run in the order they were posted. A runnable may be
 * posted again while an earlier post of it is still waiting; cancelRunnable removes every waiting
 * post of that very object. A runnable that throws, even an Error, is logged and the thread goes
 * on with the next one.
 */
public class DispatchQueue {
    private static final String TAG = "DispatchQueue";

    private final PriorityQueue<Entry> queue = new PriorityQueue<>();
    private final Object queueLock = new Object();
    private final Thread thread;
    /**
     * Breaks ties between runnables due at the same time, so they keep the posting order.
     */
    private long sequence = 0;

    /**
     * The thread is started here and the queue accepts posts as soon as this returns.
     *
     * @param threadName
     */
    public DispatchQueue(String threadName) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, threadName);
        // Nothing ever stops the queue, so it must not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Run as soon as possible on the queue thread
     *
     * @param runnable
     */
    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0);
    }

    /**
     * Run on the queue thread once delay milliseconds have passed
     *
     * @param runnable
     * @param delay
     */
    public void postRunnable(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        long when = now() + Math.max(0, delay);
        synchronized (queueLock) {
            queue.add(new Entry(runnable, when, sequence++));
            queueLock.notifyAll();
        }
    }

    /**
     * Remove all the waiting posts of this runnable; one that is already running goes on
     *
     * @param runnable
     */
    public void cancelRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (queueLock) {
            Iterator<Entry> iterator = queue.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().runnable == runnable) {
                    iterator.remove();
                }
            }
            queueLock.notifyAll();
        }
    }

    /**
     * Drop every waiting runnable; the thread stays alive and takes new posts at once
     */
    public void cleanupQueue() {
        synchronized (queueLock) {
            queue.clear();
            queueLock.notifyAll();
        }
    }

    private void loop() {
        while (true) {
            Runnable runnable;
            synchronized (queueLock) {
                Entry head = queue.peek();
                if (head == null) {
                    waitQuietly(0);
                    continue;
                }
                long wait = head.when - now();
                if (wait > 0) {
                    waitQuietly(wait);
                    continue;
                }
                runnable = queue.poll().runnable;
            }
            try {
                runnable.run();
            } catch (Throwable e) {
                Log.e(TAG, thread.getName() + " run err:", e);
            }
        }
    }

    private void waitQuietly(long millis) {
        try {
            queueLock.wait(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }

    private static final class Entry implements Comparable<Entry> {
        final Runnable runnable;
        final long when;
        final long sequence;

        Entry(Runnable runnable, long when, long sequence) {
            this.runnable = runnable;
            this.when = when;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Entry other) {
            if (when != other.when) {
                return when < other.when ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
