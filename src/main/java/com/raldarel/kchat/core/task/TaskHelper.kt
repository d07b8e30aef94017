/*
 * Builds named thread factories whose threads are non-daemon, run at normal priority and send any
 * uncaught exception to SDKLog instead of the default handler. A pool counter shared by every
 * factory gives each factory its own number, and each factory counts its own threads, so names
 * read like name-pool-1-thread-1, then name-pool-1-thread-2.
 */
package com.raldarel.kchat.core.task

import com.raldarel.chat.log.SDKLog

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object TaskHelper {

    fun createThreadFactory(name: String): ThreadFactory {
        return DefaultThreadFactory(name)
    }

    /**
     * Shared by all factories and bumped once per factory, so two factories given the same name
     * still get different prefixes.
     */
    private val poolNumber = AtomicInteger(1)
    private class DefaultThreadFactory(
        name: String
    ) : ThreadFactory {
        // Uses the security manager's thread group when one is installed, otherwise the group of
        // the thread that constructs the factory.
        private val group: ThreadGroup =
            System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup!!
        private val threadNumber = AtomicInteger(1)
        private val namePrefix = name + "-pool-" + poolNumber.getAndIncrement() + "-thread-"

        override fun newThread(r: Runnable): Thread {
            val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
            // A new thread inherits daemon status and priority from the thread creating it, so
            // both are reset to keep pool threads alike whichever thread triggers them.
            if (t.isDaemon) {
                t.isDaemon = false
            }
            if (t.priority != Thread.NORM_PRIORITY) {
                t.priority = Thread.NORM_PRIORITY
            }
            t.setUncaughtExceptionHandler { thread, e ->
                SDKLog.e(TAG, "thread: ${thread.name}, err: ", e)
            }
            return t
        }
    }

    private const val TAG = "TaskHelper"
}
