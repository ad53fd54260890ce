/*
 * Holds a successful image result: the drawable, the request, the scale, the cache source and key,
 * and placeholder and sampling flags. Equality and hashing are by value over all seven fields.
 */
package app.request

import android.graphics.drawable.Drawable
import memory.MemoryCache

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val scale: Int,
    val dataSource: MemoryCache.DataSource?,
    val memoryCacheKey: String?,
    val isPlaceholderCached: Boolean,
    val isSampled: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other ImageResult subtype is never equal to a SuccessResult.
        if (other !is SuccessResult) return false
        return drawable == other.drawable && request == other.request && scale == other.scale &&
                dataSource == other.dataSource && memoryCacheKey == other.memoryCacheKey &&
                isPlaceholderCached == other.isPlaceholderCached && isSampled == other.isSampled
    }

    /**
     * Combines the same fields as equals with the multiplier 31, and a null field adds 0, so equal
     * results always hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + (dataSource?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + isPlaceholderCached.hashCode()
        result = 31 * result + isSampled.hashCode()
        return result
    }


}
