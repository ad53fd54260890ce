package app.ui.components

import j0.r3_2
import kotlin.jvm.internal.Lambda

/**
 * Reads offset on each call, pairing the current value with 0 for the second axis.
 */
class AnimatedOffsetProvider(val offset: r3_2<Float>) : Lambda<v0.b_2>(0), () -> v0.b_2 {
    override fun invoke(): v0.b_2 {
        return v0.b_2(offset.value, 0.0f)
    }
}
