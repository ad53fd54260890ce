/*
 * Provides one shared callback that accepts any argument and always returns null.
 */
package app.docref

object NullCallback : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
