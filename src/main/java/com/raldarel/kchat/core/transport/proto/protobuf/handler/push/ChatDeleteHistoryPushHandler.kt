/*
 * Turns a delete-history push payload into a DeleteHistory model and hands it to the shared
 * ChatHandler. The payload is cast, converted by MessageFactory, then dispatched. A null
 * conversion or any exception is logged and the push is dropped.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push

import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.handler.ChatHandler
import com.raldarel.kchat.core.model.DeleteHistory
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler
import com.raldarel.kchat.core.transport.proto.protobuf.internal.MessageFactory
import com.alritra.chat.protobuf.extra.DeleteHistoryPush

class ChatDeleteHistoryPushHandler(handler: ChatHandler):ChatMessageBaseHandler(handler){
    companion object{
        private const val TAG = "ChatDeleteHistoryPushHandler"
    }
    override fun handlerMessage(chatPackage: ChatPackage<*>) {
        try {
            // A payload of any other type throws ClassCastException, which the catch below
            // handles.
            val deleteHistoryPush = chatPackage.payload as DeleteHistoryPush
            val appId = deleteHistoryPush.appId
            val deleteHistory = MessageFactory.createDeleteHistory(deleteHistoryPush)
            // A null from the factory means the push could not be mapped, so the handler is never
            // called.
            if (deleteHistory == null){
                SDKLog.e(TAG, "delete history push userId or deleteHistory is null")
                return
            }
            handler.onHandlerDeleteHistory(deleteHistory)
        }catch (e:Exception){
            // The exception is logged and not rethrown, so one bad push does not reach the caller.
            SDKLog.e(TAG, "handlerMessage err: ", e)
        }
    }
}
