package app.util

import dagger.internal.Preconditions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * The part of ViewUtils that the app calls (ViewUtils.kt itself copies library internals and stays
 * out of the build).
 */
object ViewUtils {
    /** A @Provides method's result must not be null (Dagger's check). */
    @JvmStatic
    fun <T : Any> requireNonNullProvision(value: T): T = Preconditions.checkNotNullFromProvides(value)

    /** Throws CancellationException when the job in [context] is no longer active (kotlinx's ensureActive). */
    fun checkJobActive(context: CoroutineContext) = context.ensureActive()
}
