/*
 * Connects a composable to the activity's back-press dispatcher so that onBackPressed runs on back
 * presses while it stays in composition, and CallbackDisposable takes the callback off again on
 * dispose.
 */
package com.dorvano.designsystem.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
internal fun BackHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Reading the lambda through updated state lets the single remembered callback call the newest
    // onBackPressed without registering again.
    val onBackPressedState = rememberUpdatedState(onBackPressed)
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedState.value()
            }
        }
    }
    // Registers the callback while the dispatcher stays the same
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        CallbackDisposable(callback)
    }
}
