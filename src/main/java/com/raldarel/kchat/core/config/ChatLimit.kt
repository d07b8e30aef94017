/*
 * Holds per-channel input limits: maximum text length, send frequency and required lord level.
 */
package com.raldarel.kchat.core.config

class ChatLimit {
    //限制输入文字长度
    var characterCount: Int = 0

    //限制发言频率
    var frequency: Int = 0

    //限制发言公爵等级
    var lordLevel: Int = 0

    constructor()

    constructor(characterCount: Int, frequency: Int, lordLevel: Int) : this() {
        this.characterCount = characterCount
        this.frequency = frequency
        this.lordLevel = lordLevel
    }

    override fun toString(): String {
        return "ChatLimit{" +
                "characterCount=" + characterCount +
                ", frequency=" + frequency +
                ", lordLevel=" + lordLevel +
                '}'
    }

    companion object {
        /**
         * InputConfig returns this for channels without their own entry, giving 200 characters,
         * frequency 0 and lord level 0.
         */
        var DEFAULT = ChatLimit(200, 0, 0)
    }
}
