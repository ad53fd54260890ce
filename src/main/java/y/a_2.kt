@file:JvmName("a_2")

package y

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics

/**
 * mergeDescendants is false, so children keep their own semantics nodes.
 */
fun Modifier.a(): Modifier = semantics(mergeDescendants = false) {
    set(SemanticsProperties.e_4, Unit)
}
