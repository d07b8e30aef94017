/*
 * Keeps one shared clock estimate each for the chat and game servers. Each setter records the
 * server time together with the local clock at that moment, and the getters add the local time
 * elapsed since then, falling back to device time until a setter has run. isToday compares
 * calendar dates against the device clock, not server time.
 */
package com.raldarel.kchat.core.manager

import java.util.Calendar
import java.util.Date

class TimeManager private constructor() {

    private var chatTime: TimeInfo? = null

    private var gameTime: TimeInfo? = null

    fun setServerBaseTime(serverTime: Long, tZone: Int) {
        chatTime = TimeInfo(serverTime, tZone)
    }

    fun setGameServerBaseTime(serverTime: Long, tZone: Int) {
        gameTime = TimeInfo(serverTime, tZone)
    }

    fun getCurrentTimeMS(): Long {
        return System.currentTimeMillis()
    }

    val currentServerTimeMS: Long
        get() = if (chatTime == null) getCurrentTimeMS() else chatTime!!.currentServerTimeMS

    val currentGameServerTimeMS: Long
        get() = if (gameTime == null) getCurrentTimeMS() else gameTime!!.currentServerTimeMS

    fun isToday(time: Long): Boolean {
        // Zero and negative timestamps are never today.
        if (time < 1)
            return false

        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val dayA = calendar[Calendar.DAY_OF_MONTH]
        val monthA = calendar[Calendar.MONTH]
        val yearA = calendar[Calendar.YEAR]

        calendar.time = Date(getCurrentTimeMS())
        val dayB = calendar[Calendar.DAY_OF_MONTH]
        val monthB = calendar[Calendar.MONTH]
        val yearB = calendar[Calendar.YEAR]

        return if (dayA == dayB && monthA == monthB && yearA == yearB) true else false
    }

    class TimeInfo(private val serverBaseTime: Long, private var timeZoneOffset: Int = 0) {

        private val localBaseTime: Long = System.currentTimeMillis()

        /**
         * Example: base 1,000,000 recorded at local 500 and read at local 800 gives 1,000,300; a
         * zero base always reads as 0.
         */
        val currentServerTimeMS: Long
            get() = if (serverBaseTime != 0L) serverBaseTime + System.currentTimeMillis() - localBaseTime else 0
    }

    companion object {

        val instance: TimeManager = TimeManager.SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = TimeManager()
    }
}
