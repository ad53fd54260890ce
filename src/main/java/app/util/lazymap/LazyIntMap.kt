/*
 * Extends HashMap so that get fills a missing Int key from loader and caches the result.
 * containsKey, getOrDefault and remove never call loader.
 */
package app.util.lazymap

class LazyIntMap<V>(
    private val loader: (Int) -> V
) 
    : HashMap<Int, V>() {


    override fun containsKey(key: Int): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: Int): V? {
        var value = super.get(key)
        // A null from loader is stored but still reads as missing, so loader runs again on the
        // next get.
        if (value == null) {
            value = loader(key)
            put(key, value)
        }
        return value
    }

    override fun getOrDefault(key: Int, defaultValue: V): V {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: Int): V? {
        return super.remove(key)
    }

    override fun remove(key: Int, value: V): Boolean {
        return super.remove(key, value)
    }
}
