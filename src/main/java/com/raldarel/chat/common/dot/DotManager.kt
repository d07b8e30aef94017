/*
 * Collects analytics events and forwards them to a DotApi backend on one background thread,
 * dropping any whose level is below mLevel. One lazily created instance also holds the timing
 * state for SDK startup. startInit, startConnect, endConnect and endInit are meant to be called in
 * that order, so that endInit can report connect and init durations. The connect-error and login
 * helpers build their JSON extras on the worker thread and send them through dot.
 */
package com.raldarel.chat.common.dot

import android.content.Context
import android.os.SystemClock
import com.raldarel.chat.common.dot.service.model.DotParam
import com.raldarel.chat.common.helper.NetHelper
import com.raldarel.chat.common.model.UserInfo
import com.alritra.chat.protobuf.LoginResultPush
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DotManager private constructor() {
    /**
     * Backend that receives every event passing the level filter; init only forwards its
     * configuration here.
     */
    private val mDot: DotApi = DotApi.create()
    /**
     * With one core thread, one maximum thread and an unbounded queue, tasks run one at a time in
     * submission order. Queuing never rejects a task for lack of capacity.
     */
    private val mExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        1,
        RX_THREAD_ALIVE_TIME,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    ) { r ->
        Thread(r, "Dot-Thread")
    }
    /**
     * An event is sent only if its level is at least this value. The default 4 lets the level-4
     * events built below through, and a value of 3 or less makes isDebugModel true.
     */
    private var mLevel: Int = 4

    /**
     * The JVM initializes this holder on the first read of instance, so creation is lazy and
     * happens once.
     */
    private object SingletonHolder {
        val holder = DotManager()
    }

    fun init(context: Context, appId: Int, user: UserInfo, isDomestic: Boolean, isDebug: Boolean) {
        mDot.init(context, appId, user, isDomestic, isDebug)
    }

    fun setLevel(level: Int) {
        this.mLevel = level
    }

    fun isDebugModel(): Boolean {
        return this.mLevel <= 3
    }

    /**
     * The level check runs on the worker thread, so it uses mLevel as it is when the task runs.
     * For example, param.level 3 against mLevel 4 is dropped.
     */
    fun dot(param: DotParam) {
        mExecutor.execute {
            if (param.level >= mLevel) {
                mDot.dot(param)
            }
        }
    }

    fun getExecutor(): Executor = mExecutor

    companion object {
        const val RX_THREAD_ALIVE_TIME = 30L
        val instance = SingletonHolder.holder
    }

    //region init cost time
    private var mStartInitTime: Long = -1 // init开始时间
    private var mStartConnectTime: Long = -1 // 开始connect
    private var mEndConnectTime: Long = -1 // 结束connect 以sdk为准

    fun startInit() {
        mStartInitTime = SystemClock.elapsedRealtime()
    }

    fun endInit() {
        // If neither connect call happened, both values are -1 and connectDuration comes out as 0.
        val connecteDuration = mEndConnectTime - mStartConnectTime
        val initDuration = SystemClock.elapsedRealtime() - mStartInitTime
        dotEndInit(connecteDuration, initDuration)
        // Resetting all three lets the next init cycle start from unset values.
        mStartInitTime = -1
        mStartConnectTime = -1
        mEndConnectTime = -1
    }

    private fun dotEndInit(connecteDuration: Long, initDuration: Long) {
        // This task calls dot, which queues a second task on the same single thread; the event is
        // sent only after this task finishes.
        mExecutor.execute {
            try {
                val extra = JSONObject()
                extra.put("connectDuration", connecteDuration)
                extra.put("initDuration", initDuration)
                dot(DotParam(4, "ChatSDK_init_cost_time", extra))
            } catch (e: Exception) {
            }
        }
    }

    fun startConnect() {
        mStartConnectTime = SystemClock.elapsedRealtime()
    }

    fun endConnect() {
        mEndConnectTime = SystemClock.elapsedRealtime()
    }
    // endregion

    //region log
    fun connectError(timeout:Boolean, code: Int, err: String, reconnect: Boolean) {
        mExecutor.execute {
            try {
                val extra = JSONObject()
                extra.put("timeout", timeout)
                extra.put("code", code)
                extra.put("err", err)
                extra.put("reconnect", reconnect)
                // Network state is sampled when the task runs, which may be later than the
                // connectError call.
                extra.put("isNetworkConnected", NetHelper.isNetworkConnected())
                dot(DotParam(4, "ChatSDK_webSocket_close", extra))
            } catch (e: Exception) {
            }
        }
    }

    fun loginResult(result: LoginResultPush) {
        mExecutor.execute {
            try {
                val extra = JSONObject()
                extra.put("opCode", result.result.opCodeValue)
                extra.put("extraMsg", result.result.extraMsg)
                extra.put("success", result.result.success)
                extra.put("clientId", result.clientId)
                dot(DotParam(4, "ChatSDK_webSocket_login_ret", extra))
            } catch (e: Exception) {
            }
        }
    }
    //endregion
}
