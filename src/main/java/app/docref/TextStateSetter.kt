/*
 * Turns a MutableState into a String callback that writes each value it receives into the state.
 */
package app.docref

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val state: MutableState<String>
): (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
