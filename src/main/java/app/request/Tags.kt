/*
 * Wraps a map keyed by class; EMPTY is one shared instance with no entries.
 */
package app.request

data class Tags(val tags: Map<Class<*>, Any>) {

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }


}
