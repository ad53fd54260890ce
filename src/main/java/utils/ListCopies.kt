package utils

/** A new mutable list with the same items, so the original stays as it is. */
fun <T> List<T>.mutableCopy(): MutableList<T> = toMutableList()

/** A new ArrayList with the same items. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
