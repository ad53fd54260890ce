/*
 * Wraps the popup model's optional positive listener as a plain callback that does nothing when
 * the listener is null.
 */
package app.ui.components

class InvokeOptionalAction(private val state: PopupUIModel) : () -> Unit {

    override fun invoke() {
        state.positiveListener?.invoke()
    }

}
