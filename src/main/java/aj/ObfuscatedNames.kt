// Names that the first commit's Kotlin files import from `aj`: d0_2 is kotlinx.coroutines' CoroutineDispatcher.
package aj

typealias d0_2 = kotlinx.coroutines.CoroutineDispatcher
