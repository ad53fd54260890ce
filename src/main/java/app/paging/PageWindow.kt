/*
 * Serializable start offset and item count, each defaulting to zero.
 */
package app.paging

import java.io.Serializable

class PageWindow(
    val start: Int = 0,
    val count: Int = 0
)  : Serializable {
}
