/*
 * Effect result that detaches the given back-press callback when its effect is disposed.
 */
package com.dorvano.designsystem.util

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

internal class CallbackDisposable(private val callback: OnBackPressedCallback) : DisposableEffectResult {

    override fun dispose() {
        callback.remove()
    }
}
