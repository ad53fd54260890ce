/*
 * Returns selector's result for the element of items at a numeric index, so index 2 yields
 * selector(items[2]).
 */
package app.ui.components

class IndexedItemContent(
    val items: List<*>,
    val selector: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        val item = items[position]
        return selector(item)
    }
}
