package app.ui.components

import kotlin.jvm.internal.Lambda

class IndexedItemContent(
    val items: List<*>,
    selector: NullLambda,
) : Lambda<Any?>(1), (Any?) -> Any? {
    val selector: (Any?) -> Any? = selector

    override fun invoke(index: Any?): Any? {
        // index must be a Number inside the bounds of items, or this throws.
        val position = (index as Number).toInt()
        val item = items[position]
        return selector(item)
    }
}
