/*
 * Empties the given text state, then reports the empty string through the change callback.
 */
package app.ui.login

import androidx.compose.runtime.MutableState

class ClearTextAction(
    private val textState: MutableState<String>,
    private val onTextChange: (String) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        textState.value = ""
        onTextChange("")
    }
}
