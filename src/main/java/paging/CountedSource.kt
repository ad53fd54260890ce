/*
 * Pairs a Flow of items with a separately exposed count.
 */
package paging

import kotlinx.coroutines.flow.Flow

interface CountedSource<T : Any> {
    val count: Int
    fun getFlow(): Flow<T>
}
