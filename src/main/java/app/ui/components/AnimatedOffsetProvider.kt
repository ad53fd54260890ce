/*
 * Each call turns the current float of offset into a horizontal BiasAlignment that stays
 * vertically centred.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment

class AnimatedOffsetProvider(val offset: State<Float>) : () -> BiasAlignment {
    override fun invoke(): BiasAlignment {
        return BiasAlignment(offset.value, 0.0f)
    }
}
