/*
 * Walks a context's baseContext chain to find the Activity it wraps.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, unwrapping ContextWrappers (a themed or localized context). */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reaching a context that is not a wrapper without finding an Activity throws
    // IllegalStateException, which happens for the application context.
    error("no activity for $this")
}
