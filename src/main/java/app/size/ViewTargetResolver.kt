/*
 * Returns a view's size at once when it is already known, otherwise suspends and registers a
 * PreDrawListener that resumes with the size on a later draw pass; cancelling the wait removes
 * that listener through PreDrawCleanup.
 */
package app.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

/** A [SizeResolver] which uses the dimensions of a [view] to lazily compute the size. */
class ViewTargetResolver<out T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {
    override suspend fun resolve(): Size {
        // No listener is added when layout params or the measured size already give both
        // dimensions.
        return ViewSizeResolver.ViewSizeHelper.resolveSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawListener(
                resolver = this,
                observer = viewTreeObserver,
                continuation = continuation
            )
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Without this, a cancelled wait would leave the listener attached to the view.
            continuation.invokeOnCancellation(
                PreDrawCleanup(
                    resolver = this,
                    observer = viewTreeObserver,
                    listener = preDrawListener
                )
            )
        }
    }

    override fun equals(other: Any?) = other is ViewTargetResolver<*> &&
        view == other.view &&
        subtractPadding == other.subtractPadding

    override fun hashCode() = view.hashCode() * 31 + subtractPadding.hashCode()
}
