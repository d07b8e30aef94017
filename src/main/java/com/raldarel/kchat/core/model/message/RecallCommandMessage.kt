/*
 * Holds a recall command's private state: the target message uid, delete and admin flags, sent
 * time, conversation type, target id and extra.
 */
package com.raldarel.kchat.core.model.message

class RecallCommandMessage {
    private val TAG = "RecallCommandMessage"
    private var messageUId: String? = null
    private var isDelete = false
    private var isAdmin = false
    private var sentTime: Long = 0
    private var conversationType = 0
    private var targetId: String? = null
    private var extra: String? = null //附加信息
}
