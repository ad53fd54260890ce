package app.size

import android.view.View
import android.view.ViewGroup

/** A [SizeResolver] which uses the dimensions of a [view] to compute the size. */
interface ViewSizeResolver<out T : View> : SizeResolver {

    /** The [View] to use to compute the size. */
    val view: T

    /** Indicates whether padding should be subtracted from the view's width and height. */
    val subtractPadding: Boolean

    object ViewSizeHelper {
        /**
         * Return the size of the [resolver]'s view.
         * Returns `null` if the view's size has not been measured yet.
         */
        fun <T : View> resolveSize(resolver: ViewSizeResolver<T>): Size? {
            // Prefer the view's layout params to get the dimension if they're set.
            val layoutParams = resolver.view.layoutParams
            // Missing layout params count as MATCH_PARENT, a negative value, so the measured view
            // size is used instead.
            val paramsWidth = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val paramsHeight = layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT

            // Fall back to the view's current size.
            val viewWidth = resolver.view.width
            val viewHeight = resolver.view.height

            // Padding is zero unless subtractPadding is set; e.g. width 300 with padding 16 + 16
            // gives 268.
            val horizontalPadding = if (resolver.subtractPadding) resolver.view.paddingLeft + resolver.view.paddingRight else 0
            val verticalPadding = if (resolver.subtractPadding) resolver.view.paddingTop + resolver.view.paddingBottom else 0

            // Resolve the dimensions.
            val widthDimension = when {
                paramsWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    // Treat layout_width = WRAP_CONTENT as unbounded.
                    Dimension.Undefined
                }
                // Negative params such as MATCH_PARENT, or an exact size no larger than the
                // padding, fall through to the measured width.
                paramsWidth - horizontalPadding > 0 -> {
                    // Subtract the horizontal padding from the layout params.
                    Dimension.PixelDimension(paramsWidth - horizontalPadding)
                }
                // A width of 0 before layout, or a width fully taken by padding, falls through to
                // null.
                viewWidth - horizontalPadding > 0 -> {
                    // Subtract padding from the view's width.
                    Dimension.PixelDimension(viewWidth - horizontalPadding)
                }
                else -> {
                    // The view hasn't been measured yet.
                    null
                }
            }
            // Width is resolved first; an unresolved width returns null without looking at the
            // height.
            if (widthDimension == null) return null

            // Same rules as the width, using the vertical padding and the height params.
            val heightDimension = when {
                paramsHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    // Treat layout_height = WRAP_CONTENT as unbounded.
                    Dimension.Undefined
                }
                paramsHeight - verticalPadding > 0 -> {
                    // Subtract the vertical padding from the layout params.
                    Dimension.PixelDimension(paramsHeight - verticalPadding)
                }
                viewHeight - verticalPadding > 0 -> {
                    // Subtract padding from the view's height.
                    Dimension.PixelDimension(viewHeight - verticalPadding)
                }
                else -> {
                    // The view hasn't been measured yet.
                    null
                }
            }
            if (heightDimension == null) return null

            // Return the size.
            return Size(widthDimension, heightDimension)
        }
    }
}
