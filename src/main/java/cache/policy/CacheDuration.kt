/*
 * Pairs a short and a long cache lifetime; WEEKLY's long value is 60·60·24·7 = 604800.
 */
package cache.policy

enum class CacheDuration(val shortTtl: Int, val longTtl: Int) {
    WEEKLY(2000, 60 * 60 * 24 * 7)
}
