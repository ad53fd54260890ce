/*
 * Text-change callback that stores each new search text in the shared state and clears the error
 * flag.
 */
package app.docref

import androidx.compose.runtime.MutableState

internal class SearchTextChangeHandler(
    private val textState: MutableState<String>,
    private val onErrorChange: (Boolean) -> Unit
) : (String) -> Unit {
    override fun invoke(
        text: String
    ) {
        textState.value = text

        onErrorChange(false)
    }
}
