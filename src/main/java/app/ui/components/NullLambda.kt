/*
 * A shared one-argument function that ignores its input and returns null.
 */
package app.ui.components

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
