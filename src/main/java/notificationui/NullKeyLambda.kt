/*
 * A key function that ignores its argument and always returns null.
 */
package notificationui

class NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        return null
    }
}
