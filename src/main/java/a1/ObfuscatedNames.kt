// Names that the first commit's Kotlin files import from `a1`: v0_2 is Compose's Color.
package a1

typealias v0_2 = androidx.compose.ui.graphics.Color
