// Names that the first commit's Kotlin files import from `androidx.compose.material3`: z4_2 is SnackbarDuration.
package androidx.compose.material3

typealias z4_2 = androidx.compose.material3.SnackbarDuration
