/*
 * Callback reporting a drawable at the prepare, failure and success stages of a load.
 */
package imageloader

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onPrepareLoad(drawable: Drawable)
    fun onLoadFailed(drawable: Drawable)
    fun onLoadSucceeded(drawable: Drawable)
}
