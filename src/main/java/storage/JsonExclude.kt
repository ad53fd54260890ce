package storage

/** Marks a field that Gson leaves out (see AnnotationExclusionStrategy). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonExclude
