package paging

import yi.g_2

/**
 * Pairs a count with whatever getFlow returns; T must be non-null.
 */
interface CountedSource<T : Any> {
    val count: Int
    fun getFlow(): g_2<T>
}
