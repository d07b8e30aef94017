package com.raldarel.chat.common.dot.service.model

import org.json.JSONObject

/**
 * One analytics event ("dot"). level: 3 debug, 4 business event, 6 error; DotManager drops those
 * below its level. tag is the event name; msg and err are plain texts and extra carries the
 * fields of a business event.
 */
class DotParam @JvmOverloads constructor(
    val level: Int,
    val tag: String,
    val msg: String? = null,
    val err: String? = null,
    val extra: JSONObject? = null
) {

    constructor(level: Int, tag: String, extra: JSONObject?) : this(level, tag, null, null, extra)

    override fun toString(): String {
        return "DotParam{" +
                "level=" + level +
                ", tag='" + tag + '\'' +
                ", msg='" + msg + '\'' +
                ", err='" + err + '\'' +
                ", extra=" + extra +
                '}'
    }
}
