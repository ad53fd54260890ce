/*
 * Gives null-to-zero defaults for Long and Int.
 */
package extensions

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orZero(): Int = this ?: 0
