// Stand-in for com.zhuinden:live-event: listens to an EventSource while the owner is started.
package com.zhuinden.liveevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zhuinden.eventemitter.EventSource

class LiveEvent<T>(
    private val eventSource: EventSource<T>,
    lifecycleOwner: LifecycleOwner,
    private val observer: EventSource.EventObserver<T>
) : LifecycleEventObserver {
    private var token: EventSource.NotificationToken? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (token == null) token = eventSource.startListening(observer)
        } else {
            token?.stopListening()
            token = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }
}

fun <T> EventSource<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit): LiveEvent<T> =
    LiveEvent(this, lifecycleOwner, EventSource.EventObserver { observer(it) })
