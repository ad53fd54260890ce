// Names that the first commit's Kotlin files use from `v0`: b_2 is Compose's BiasAlignment.
package v0

typealias b_2 = androidx.compose.ui.BiasAlignment
