package com.raldarel.kchat.core.model.message

class RecallNotificationMessage {
    private val TAG = "RecallNotificationMessage"
    private var mOriginalObjectName: String? = null
    private var mRecallTime: Long = 0 // recalled time
    private var mOperatorId: String? = null
    private var mDelete = false // has the message been deleted
    private var mAdmin =
        false // has the recall message been operated by admin
    /**
     * Differs from mRecallTime, the time the recall happened; both start at 0.
     */
    private var recallActionTime: Long = 0 // recall request action time
    private var recallContent: String? = null // recall content
}
