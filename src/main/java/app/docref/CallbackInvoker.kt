/*
 * Wraps a no-argument lambda in an object that forwards every invocation to it.
 */
package app.docref

class CallbackInvoker(val onInvoke: () -> Unit) : () -> Unit {
    override fun invoke() {
        onInvoke()
    }
}
