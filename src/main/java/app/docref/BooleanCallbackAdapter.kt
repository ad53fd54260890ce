/*
 * Adapts a Boolean callback to an untyped one; the argument must be a non-null Boolean, or the
 * cast throws.
 */
package app.docref

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback(p1 as Boolean)
    }
}
