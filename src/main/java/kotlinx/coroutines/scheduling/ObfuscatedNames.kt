// Names that the first commit's Kotlin files import from `kotlinx.coroutines.scheduling`: b_2 is kotlinx.coroutines' CoroutineDispatcher.
package kotlinx.coroutines.scheduling

typealias b_2 = kotlinx.coroutines.CoroutineDispatcher
