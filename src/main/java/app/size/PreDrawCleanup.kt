/*
 * Removes the pre-draw listener when a size wait is cancelled.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver

class PreDrawCleanup(
    private val resolver: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A dead observer rejects calls, so the view's current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
