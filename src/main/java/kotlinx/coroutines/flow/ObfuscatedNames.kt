// Names that the first commit's Kotlin files import from `kotlinx.coroutines.flow`: m0_2 is StateFlow.
package kotlinx.coroutines.flow

typealias m0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
