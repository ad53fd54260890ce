/*
 * Adapts a Compose MutableState<Boolean> into a plain (Boolean) -> Unit setter callback.
 */
package app.docref

import androidx.compose.runtime.MutableState

class BooleanStateSetter(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        state.value = newValue
    }
}
