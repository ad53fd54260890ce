/*
 * Declares an empty, open Application subclass that other classes can extend.
 */
package app.base

import android.app.Application

open class MainApplication : Application() {

}
