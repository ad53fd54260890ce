/*
 * Iterates an array by position, and next() throws NoSuchElementException past the end.
 */
package app.util

import java.util.NoSuchElementException

class ArrayIterator<T> (private val array: Array<T>) : Iterator<T> {
    /**
     * Holds the next position to read. For a size of 2, next() returns elements 0 and 1, and the
     * third call throws.
     */
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so after a failed next() index stays at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
