/*
 * Holds one global FileCache slot; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.monitor

import cache.FileCache

object CacheState {
    lateinit var cacheStore: FileCache
}
