package drawable.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Helpers shared by [DrawablePainter] and [DrawableCallback].
 */
object DrawableUtils {

    /**
     * The intrinsic size of [drawable], or [Size.Unspecified] when it has none.
     */
    fun intrinsicSizeOf(drawable: Drawable): Size {
        // Android reports -1 for a missing dimension; both must be known, or the size is
        // Unspecified.
        return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    }

    /**
     * Created on first use and bound to the main looper, so scheduled drawable frames run on the
     * UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
}
