/*
 * Adapts content and a stored argument to a (Composer, Int) call: it skips to the group end when
 * the flags check matches and the composer is skipping, else it invokes content.
 */
package app.ui.components

import androidx.compose.runtime.Composer

class ContentWrapper(
    val content: (Any?, Composer, Int) -> Unit,
    val argument: Any?,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if (flags and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(argument, composer, changed shr 18 and 0x70)
        }
    }
}
