/*
 * Forwards each lifecycle event of the composition's current LifecycleOwner to onEvent. The
 * observer is added inside a DisposableEffect keyed on that owner. LifecycleObserverDisposable
 * removes it when the owner changes or the composable leaves.
 */
package com.dorvano.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Reading the handler through updated state keeps one observer per owner while still calling
    // the newest lambda.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Observes the current owner's lifecycle until the owner changes or leaves the composition
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                eventHandler.value(source, event)
            }
        }
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
