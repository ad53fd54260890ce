// Names that the first commit's Kotlin files import from `j4`: h_2 is Navigation's NavBackStackEntry.
package j4

typealias h_2 = androidx.navigation.NavBackStackEntry
