// Stand-in for com.zhuinden:fragmentviewbindingdelegate-kt: a Fragment's view binding, dropped with its view.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = bind(thisRef.requireView())
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        // A view lifecycle that is already DESTROYED gets a fresh, uncached binding here, where
        // the library throws IllegalStateException instead.
        if (viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = created
            viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
        return created
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = FragmentViewBindingDelegate(bind)
