/*
 * Pair of width and height dimensions; ORIGINAL leaves both undefined.
 */
package app.size

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
