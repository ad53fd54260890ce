/*
 * Waits for a view to be measured: each pre-draw pass tries to resolve the size, and once it
 * succeeds the listener unregisters itself and resumes the waiting coroutine.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener(
    private val resolver: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = ViewSizeResolver.ViewSizeHelper.resolveSize(resolver)
        if (size != null) {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Guards against a second resume, which a continuation does not allow.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // We don't ever cancel drawing.
        return true
    }
}
