/*
 * Holds process-wide executors: two single-thread executors, so protocol tasks and chat tasks each
 * run one at a time in submission order, a handler for posting to the Android main thread, and a
 * pool for file work. initTask installs a global RxJava error handler and makes Schedulers.io()
 * use a fixed pool capped by the same core count as the file pool. The executors are built on
 * first access to this object. Rx work that called Schedulers.io() before initTask keeps RxJava's
 * default io scheduler.
 */
package com.raldarel.kchat.core.task

import android.os.Handler
import android.os.Looper

import com.raldarel.chat.log.SDKLog

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.min

object TaskManager {

    val protocolHandlerTask =
        Executors.newSingleThreadExecutor(TaskHelper.createThreadFactory("ChatTaskManager-Protocol-Handler"))

    val chatHandlerTask =
        Executors.newSingleThreadExecutor(TaskHelper.createThreadFactory("ChatTaskManager-Chat-Handler"))

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Up to min(cores, 4) threads, and idle ones exit after 60 s. A task submitted while all are
     * busy waits in the queue.
     */
    val fileHandlerTask: ExecutorService = ThreadPoolExecutor(
        min(Runtime.getRuntime().availableProcessors(), RX_THREAD_MAX),
        min(Runtime.getRuntime().availableProcessors(), RX_THREAD_MAX),
        RX_THREAD_ALIVE_TIME.toLong(),
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        TaskHelper.createThreadFactory("ChatTaskManager-Chat-File-Handler")
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * 设置 Rx 全局错误处理，并让 io 调度器使用固定大小的线程池
     */
    fun initTask() {
        // Errors RxJava cannot deliver to a subscriber arrive here and are only logged, rather
        // than going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {
            SDKLog.e(TAG, "RxJavaPlugins err:", it)
        }
        // For example, 8 cores give 4 threads and 2 cores give 2.
        val rxCount = min(Runtime.getRuntime().availableProcessors(), RX_THREAD_MAX)
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "RxJavaPlugins count:$rxCount")
        }
        // Core and max sizes are equal and the queue is unbounded, so the pool never grows past
        // rxCount; unlike fileHandlerTask, its core threads do not time out and stay alive once
        // started.
        val rxPool = ThreadPoolExecutor(
            rxCount,
            rxCount,
            RX_THREAD_ALIVE_TIME.toLong(),
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            TaskHelper.createThreadFactory("ChatTaskManager-Rx")
        )
        // Every Schedulers.io() call made after this returns a scheduler that wraps this same
        // pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(rxPool) }
    }

    private const val TAG = "ChatTaskManager"
    private const val RX_THREAD_MAX = 4
    private const val RX_THREAD_ALIVE_TIME = 60
}
