/*
 * Integer codes for message kinds, with group and tip event codes numbered from 1000 up, and a
 * check that picks out those event codes.
 */
package com.raldarel.kchat.core.model

object MessageType {

    const val INVALID = 0
    const val TEXT = 1
    const val IMAGE = 2
    const val VOICE = 3
    const val VIDEO = 4
    const val EMOJI = 5
    const val GAME_SHARE = 6
    const val SYSTEM = 7
    const val ANNOUNCE = 8
    const val THIRD_GIF = 9
    const val GIF = 10
    const val GAME_INVITE = 11

    /**
     * MessageType.SYSTEMTIP start
     */
    const val SYSTEMTIP = 1000
    const val GROUPCREATE = 1001
    const val GROUPINVITE = 1002
    const val GROUPQUITE = 1003
    const val GROUPKICK = 1004
    const val GROUPDISBAND = 1005
    const val GROUPMODIFYNAME = 1006


    /**
     * Int.MIN_VALUE keeps the draft marker apart from every code listed above.
     */
    const val DRAFT = Int.MIN_VALUE

    /**
     * True only for 1000 through 1006; the plain SYSTEM code 7 returns false.
     */
    fun isSystemMessage(showType: Int): Boolean {
        return SYSTEMTIP == showType
                || GROUPCREATE == showType
                || GROUPINVITE == showType
                || GROUPQUITE == showType
                || GROUPKICK == showType
                || GROUPDISBAND == showType
                || GROUPMODIFYNAME == showType
    }
}
