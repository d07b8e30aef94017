/*
 * Process-wide UI event bus: one instance holds a PublishSubject, and notifyEvent pushes events
 * into it, so a subscriber only receives events sent after it subscribes.
 */
package com.raldarel.chatui.event

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ChatUIEventManager private constructor(){
    companion object {
        const val TAG: String = "ChatUIEventManager"
        val instance : ChatUIEventManager = SingletonHolder.holder

        private object SingletonHolder {
            val holder = ChatUIEventManager()
        }
    }

    val subject = PublishSubject.create<UIEvent>() as Subject<UIEvent>

    fun notifyEvent(event: UIEvent) {
        subject.onNext(event)
    }

    fun destroy() {
    }
}
