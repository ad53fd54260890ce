package app.size

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that uses the larger screen dimension for both the width and the height.
 */
class ScreenSizeResolver(private val context: Context) : SizeResolver {
    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Square on the longer side, e.g. 1080x2340 resolves to 2340x2340, so both orientations
        // are covered.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val size = Dimension.PixelDimension(maxSize)
        return Size(size, size)
    }

    override fun equals(other: Any?) = other is ScreenSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
