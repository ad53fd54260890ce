/*
 * Tells Gson to skip every field that carries the JsonExclude annotation, while never excluding a
 * whole class.
 */
package storage

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(JsonExclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
