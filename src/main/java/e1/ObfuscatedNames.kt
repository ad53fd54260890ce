// Names that the first commit's Kotlin files import from `e1`: d_2 is Compose's ImageVector.
package e1

typealias d_2 = androidx.compose.ui.graphics.vector.ImageVector
