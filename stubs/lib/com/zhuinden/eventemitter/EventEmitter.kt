// Stand-in for com.zhuinden:event-emitter: emits on the main thread, queues while nobody listens.
package com.zhuinden.eventemitter

import android.os.Handler
import android.os.Looper

class EventEmitter<T> : EventSource<T> {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val observers = ArrayList<EventSource.EventObserver<T>>()
    private val queue = ArrayDeque<T>()

    fun emit(event: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event) else mainHandler.post { deliver(event) }
    }

    private fun deliver(event: T) {
        if (observers.isEmpty()) queue.addLast(event) else observers.toList().forEach { it.onEventReceived(event) }
    }

    override fun startListening(observer: EventSource.EventObserver<T>): EventSource.NotificationToken {
        observers.add(observer)
        while (queue.isNotEmpty() && observers.isNotEmpty()) deliver(queue.removeFirst())
        return EventSource.NotificationToken { observers.remove(observer) }
    }
}
