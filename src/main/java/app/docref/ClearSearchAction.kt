/*
 * Passes the current search text to onSubmit first, then resets the shared text state to an empty
 * string.
 */
package app.docref

import androidx.compose.runtime.MutableState

internal class ClearSearchAction(
    private val textState: MutableState<String>,
    private val onSubmit: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val query = textState.value

        onSubmit(query)

        textState.value = ""
    }
}
