/*
 * Turns a list position into a key by applying keyFunction to that item.
 */
package notificationui

class IndexedKeyLambda(val items: List<Any>, val keyFunction: (Any) -> Any?) : Function1<Int, Any?> {
    override fun invoke(data: Int): Any? {
        return keyFunction(items[data])
    }
}
