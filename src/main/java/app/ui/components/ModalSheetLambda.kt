/*
 * Wraps a RowScope content lambda as a (Composer, Int) function, binding the scope and flag values
 * up front.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

class ModalSheetLambda(
    val content: (RowScope, Composer, Int) -> Unit,
    val scope: RowScope,
    val changed: Int,
    val default: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips only when the masked flags equal 2 and the composer allows skipping.
        if (changedFlags and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(scope, composer, changed and 0b1110 or ((default shr 15) and 0b1110000))
        }
    }

}
