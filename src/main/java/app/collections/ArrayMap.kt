/*
 * Keeps key/value pairs in two parallel arrays: hashes holds each key's hash in ascending order,
 * and array holds entry i's key at slot 2i and its value at 2i+1. Lookups binary-search the
 * hashes, then scan neighbouring entries with the same hash for the exact key. put reuses that
 * search either to overwrite a value or to shift later entries right and insert at the returned
 * slot. equals, hashCode and toString walk the first size entries, and equals accepts another
 * ArrayMap or any Map.
 */
package app.collections

import common.ArrayMaps
import java.util.ConcurrentModificationException
import store.Store

// The capacity argument is not used; storage starts empty and grows on demand.
public class ArrayMap<K, V>(
    capacity: Int
) {

    /**
     * Sorted ascending; only the first size slots hold entries, and the rest are spare capacity.
     */
    @JvmField
    public var hashes: IntArray = ArrayMaps.EMPTY_INTS
    /**
     * Twice the length of hashes, holding entry i's key at 2i and its value at 2i+1.
     */
    @JvmField
    public var array: Array<Any?> = ArrayMaps.EMPTY_OBJECTS
    @JvmField
    public var size: Int = 0

    public constructor() : this(0) {}

    /**
     * A null key is looked up under hash 0, the same hash put records for it. A missing key and a
     * key mapped to null both give null here.
     */
    public fun get(key: K): V? {
        val index: Int = if (key == null) indexOfNullKey() else indexOfKey(key.hashCode(), key)
        return if (index >= 0) array.get((index shl 1) + 1) as V? else null
    }

    /**
     * Returns the entry index, or a negative number whose complement is the slot where put
     * inserts. Equal hashes form a run, so after landing on one entry it checks that entry, scans
     * right, then scans left. Example: hashes [3,5,5,9] and a new key with hash 5 landing on index
     * 1 scans to index 3 and returns -4, so the insert keeps the order [3,5,5,5,9].
     */
    public fun indexOfKey(hash: Int, key: Any): Int {
        val c = size
        if (c == 0) return -1
        var a = ArrayMaps.binarySearch(c, hash, hashes)
        // No entry has this hash, so the search's own miss value is passed straight back.
        if (a < 0) return a
        if (key == array.get(a shl 1)) return a
        var i1 = a + 1
        while (i1 < c && hashes.get(i1) == hash) {
            if (key == array.get(i1 shl 1)) return i1
            i1 += 1
        }
        a -= 1
        while (a >= 0 && hashes.get(a) == hash) {
            if (key == array.get(a shl 1)) return a
            a -= 1
        }
        return i1.inv()
    }

    /**
     * Same run scan as indexOfKey, fixed to hash 0 and matching a stored null key.
     */
    public fun indexOfNullKey(): Int {
        val c = size
        if (c == 0) return -1
        var a = ArrayMaps.binarySearch(c, 0, hashes)
        if (a < 0) return a
        if (array.get(a shl 1) == null) return a
        var i = a + 1
        while (i < c && hashes.get(i) == 0) {
            if (array.get(i shl 1) == null) return i
            i += 1
        }
        a -= 1
        while (a >= 0 && hashes.get(a) == 0) {
            if (array.get(a shl 1) == null) return a
            a -= 1
        }
        return i.inv()
    }

    /**
     * Returns the previous value when the key exists, or null after inserting a new entry.
     */
    public fun put(key: Store.Key?, value: Store.Value?): Any? {
        // size as seen on entry, used to detect concurrent modification
        val fi = size
        val o: Int
        val index: Int
        if (key == null) {
            index = indexOfNullKey()
            o = 0
        } else {
            o = key.hashCode()
            index = indexOfKey(o, key)
        }
        // For an existing key, only the value slot changes, so size and order stay the same.
        if (index >= 0) {
            val idx = (index shl 1) + 1
            val a = array.get(idx)
            array[idx] = value
            return a
        }
        val idx = index.inv()
        // The arrays are full. Growth goes 4, then 8, then by half: 8 entries grow to 12, and 12
        // grow to 18.
        if(fi >= hashes.size) {
            val n = when {
                fi >= 8 -> fi + (fi shr 1)
                fi >= 4 -> 8
                else -> 4
            }
            hashes = hashes.copyOf(n)
            array = array.copyOf(n shl 1)
            // A size change during the copy means another caller wrote to the map, so the new
            // arrays may not match it.
            if(fi != size) throw ConcurrentModificationException()
        }
        // When inserting before the end, later hashes and key/value pairs move one entry right to
        // open slot idx.
        if (idx < fi) {
            hashes.copyInto(hashes, destinationOffset = idx + 1, startIndex = idx, endIndex = fi)
            array.copyInto(array, destinationOffset = (idx + 1) shl 1, startIndex = idx shl 1, endIndex = size shl 1)
        }
        // Writes only if size is unchanged since entry and the slot fits; otherwise the map is
        // reported as concurrently modified.
        if(fi == size && idx < hashes.size) {
            hashes[idx] = o
            array[idx shl 1] = key
            array[(idx shl 1) + 1] = value
            size++
            return null
        } else throw ConcurrentModificationException()
    }

    /**
     * Sizes must match, and each value must equal the other side's value for the same key. A null
     * value matches only when the other side holds that key with a null value, not when the key is
     * absent. Nulls or casts rejected by the other map make the result false instead of throwing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if(other is ArrayMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val b_ = other as ArrayMap<K, V>
                val c = size
                if (c != b_.size) {
                    return false
                }
                for (i in 0..<c) {
                    val k = array[i shl 1] as K
                    val v = array[(i shl 1) + 1] as V
                    val w2 = b_.get(k)
                    if (v == null) {
                        if (w2 != null || (if (k == null) b_.indexOfNullKey() else b_.indexOfKey(
                                k.hashCode(),
                                k
                            )) < 0
                        ) {
                            return false
                        }
                    } else if (v != w2) return false
                }
            } else if(other is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val m = other as Map<K, V>
                if (size != m.size) return false
                for (i in 0..<size) {
                    val k = array[i shl 1] as K
                    val v = array[(i shl 1) + 1] as V
                    var m_value = m.get(k)
                    if (v == null) {
                        if ((m_value != null || !m.containsKey(k))) return false
                    } else if (v != m_value) return false
                }
            } else return false
        } catch (_: NullPointerException) {
            return false
        } catch (_: ClassCastException) {
            return false
        }
        return true
    }

    /**
     * Sums the stored hash xor the value hash over all entries. Because put stores key.hashCode(),
     * or 0 for a null key, this follows the Map rule of summing key hash xor value hash, and entry
     * order does not affect it.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        var i = 0
        var j = 1
        val s = size
        while (i < s) {
            val v = array[j]
            val h = hashes[i]
            result += h xor (if (v == null) 0 else v.hashCode())
            i++
            j += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) return "{}"
        // The initial capacity is only a size hint; the builder grows as needed.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0..<size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array[i shl 1]
            // Appending the map itself would call this toString again without end, so a marker is
            // printed instead.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
