/*
 * Effect result whose disposal does nothing, for effects with no cleanup.
 */
package com.dorvano.designsystem.util

import androidx.compose.runtime.DisposableEffectResult

internal class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
