// Names that the first commit's Kotlin files import from `yi`: g_2 is kotlinx.coroutines' Flow.
package yi

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
