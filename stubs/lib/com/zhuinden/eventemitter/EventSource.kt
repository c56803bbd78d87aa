// Stand-in for com.zhuinden:event-emitter: a source of one-off events.
package com.zhuinden.eventemitter

interface EventSource<T> {
    fun interface EventObserver<in T> {
        fun onEventReceived(event: T)
    }

    fun interface NotificationToken {
        fun stopListening()
    }

    fun startListening(observer: EventObserver<T>): NotificationToken
}
