// Names that the first commit's Kotlin files import from `j0`: s1_2 is Compose's MutableState, r3_2 its State,
// i_2 its Composer.
package j0

typealias s1_2<T> = androidx.compose.runtime.MutableState<T>
typealias r3_2<T> = androidx.compose.runtime.State<T>
typealias i_2 = androidx.compose.runtime.Composer
