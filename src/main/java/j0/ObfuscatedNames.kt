// Names that the first commit's Kotlin files import from `j0`: s1_2 is Compose's MutableState.
package j0

typealias s1_2<T> = androidx.compose.runtime.MutableState<T>
