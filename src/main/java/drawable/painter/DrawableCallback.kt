/*
 * Forwards a drawable's callbacks into its DrawablePainter: each invalidation bumps the painter's
 * observed counter and recomputes its intrinsic size, while frame runnables are timed on the
 * shared main-thread handler.
 */
package drawable.painter

import android.graphics.drawable.Drawable

/**
 * A [Drawable.Callback] that delegates to a [DrawablePainter].
 */
class DrawableCallback(
    private val painter: DrawablePainter
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // The counter is read in onDraw, so this increment triggers a redraw.
        painter.invalidateCount++
        painter.intrinsicSizeState = DrawableUtils.intrinsicSizeOf(painter.drawable)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        DrawableUtils.mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        DrawableUtils.mainHandler.removeCallbacks(what)
    }
}
