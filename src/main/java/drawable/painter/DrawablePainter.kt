/*
 * Draws an Android Drawable inside Compose and ties its lifecycle to composition. Invalidations
 * arrive through DrawableCallback, which bumps invalidateCount and refreshes intrinsicSizeState;
 * both are snapshot state, so the draw and intrinsicSize readers recompose or redraw when they
 * change. onRemembered attaches the callback, makes the drawable visible and starts any animation.
 * onForgotten and onAbandoned undo this in reverse order. Alpha, colour filter and layout
 * direction are pushed straight onto the drawable.
 */
package drawable.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 */
class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Snapshot state whose value is never used, only read, so each increment redraws whatever read
     * it.
     */
    var invalidateCount by mutableStateOf(0)
    /**
     * Unspecified when either intrinsic dimension is negative; kept current by the callback, since
     * animated drawables can change size.
     */
    var intrinsicSizeState: Size by mutableStateOf(DrawableUtils.intrinsicSizeOf(drawable))
    /**
     * Android drawables hold their callback only weakly, so this single instance is kept here
     * while it is attached.
     */
    private val callback: Drawable.Callback by lazy { DrawableCallback(painter = this) }

    init {
        // Update the Drawable's bounds
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ drawable.intrinsicWidth,
                /* bottom = */ drawable.intrinsicHeight,
            )
        }
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState

    /**
     * Bounds are reset on every draw to the current size, rounded, e.g. 99.6×40.2 becomes 100×40.
     */
    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the counter makes this draw observe invalidations of the drawable
            invalidateCount

            // Update the Drawable's bounds
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ size.width.roundToInt(),
                /* bottom = */ size.height.roundToInt(),
            )

            // The finally block restores the canvas even if drawing throws, so nothing changed by
            // the drawable leaks into later drawing.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255, e.g. 0.5 gives 127.5, which rounds to 128; out-of-range input is
        // clamped.
        val newAlpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = newAlpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists only from API 23; returning false on older versions
        // means the direction was not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                    LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
                }
            )
            return true
        }
        return false
    }

    override fun onRemembered() {
        val callback = callback
        // Attach the callback before starting so the first frames can invalidate and schedule.
        drawable.callback = callback
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Reverse of onRemembered: stop animation, hide, then detach so no further frames reach this
     * painter.
     */
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        drawable.callback = null
    }

    /**
     * An abandoned painter gets the same cleanup as a forgotten one.
     */
    override fun onAbandoned() = onForgotten()
}
