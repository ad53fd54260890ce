/*
 * Gates work on two checks: a size test that needs both pixel dimensions above 100, and a
 * throttled check that the shared cache directory holds fewer than 800 entries.
 */
package app.monitor

import android.os.SystemClock
import app.size.Dimension
import app.size.Size

class CacheLimitCondition : BaseUseCase() {
    // A dimension that is not given in pixels counts as unlimited.
    override fun accepts(size: Size): Boolean =
        ((size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE) > 100 &&
            ((size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE) > 100

    override fun isAllowed(): Boolean = synchronized(CacheStore.lock) {
        // The counter is read before it is incremented, so after a reset the directory is listed
        // again on the 31st call, or sooner once 30 seconds pass.
        val count = CacheStore.counter++
        val shouldReset = count >= 30 || SystemClock.uptimeMillis() > CacheStore.lastResetTime + 30_000L
        if (shouldReset) {
            CacheStore.counter = 0
            CacheStore.lastResetTime = SystemClock.uptimeMillis()
            CacheStore.underLimit = CacheStore.directory.list().orEmpty().size < 800
        }
        CacheStore.underLimit
    }
}
