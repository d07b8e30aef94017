/*
 * Reacts to WebSocket events on behalf of a ChatTransportManager: a close or an error calls
 * manager.disconnect(), while open, message and closing events do nothing here. Each pong frame
 * carries a comma-separated client and server timestamp pair, which is turned into a server base
 * time for TimeManager. Time sync stops for good once a round trip under 100 ms has been measured,
 * as tracked by isServerExact.
 */
package com.raldarel.kchat.core.transport

import com.raldarel.chat.common.core.transport.WebSocketListener
import com.raldarel.chat.common.helper.ObjectHelper
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.manager.TimeManager
import org.java_websocket.client.WebSocketClient
import org.java_websocket.framing.Framedata
import java.nio.ByteBuffer

class ChatWebSocketListener(val manager: ChatTransportManager) : WebSocketListener {

    /**
     * Set once a pong round trip under 100 ms is measured; from then on every later pong is
     * ignored and the base time stays as it was set.
     */
    private var isServerExact = false

    override fun onOpen(client: WebSocketClient?) {
    }

    override fun onMessage(client: WebSocketClient?, bytes: ByteBuffer?) {
    }

    override fun onMessage(client: WebSocketClient?, text: String?) {
    }

    override fun onClose(client: WebSocketClient?, code: Int, reason: String?, remote: Boolean) {
        SDKLog.d(TAG) { "onClose" }
        manager.disconnect()
    }

    override fun onClosing(client: WebSocketClient?, code: Int, reason: String?, remote: Boolean) {
    }

    override fun onPong(f: Framedata?) {
        onSyncServerTime(f)
    }

    override fun onError(client: WebSocketClient?, e: Exception?) {
        SDKLog.d(TAG) { "onError" }
        manager.disconnect()
    }

    private fun onSyncServerTime(f: Framedata?) {
        try {
            if (f == null || f.payloadData == null || f.payloadData.array() == null || isServerExact) {
                return
            }
            val recvData = String(f.payloadData.array())
            SDKLog.d(TAG) { "pong data: $recvData" }
            if (recvData.isEmpty()) {
                return
            }
            val times = recvData.split(",")
            if (times.size < 2) {
                return
            }
            val clientTime = ObjectHelper.longValueOf(times[0])
            val serverTime = ObjectHelper.longValueOf(times[1])
            if (serverTime <= 0 || clientTime <= 0) {
                return
            }
            // Example: payload "1000,5000" received at local time 1060 gives a delay of 60, so the
            // base time is 5000 + 30 = 5030 and isServerExact becomes true; a delay of 3000 or
            // more passes 5000 through unchanged.
            val delayTime = (System.currentTimeMillis() - clientTime).toInt()
            val basicServerTime: Long = if (delayTime < 3000) {// 延迟超过3秒时不做补偿
                serverTime + delayTime / 2
            } else {
                serverTime
            }
            TimeManager.instance.setServerBaseTime(basicServerTime, 0)
            if (delayTime < 100) {
                isServerExact = true
            }
        } catch (e: Exception) {
            SDKLog.e(TAG, "onSyncServerTime err: ", e)
        }
    }

    companion object {
        const val TAG = "ChatWebSocketListener"
    }

}
