// Names that the first commit's Kotlin files import from `u`: q1_2, r_2 and k_2 are Compose's RowScope, ColumnScope and BoxScope.
package u

typealias q1_2 = androidx.compose.foundation.layout.RowScope
typealias r_2 = androidx.compose.foundation.layout.ColumnScope
typealias k_2 = androidx.compose.foundation.layout.BoxScope
