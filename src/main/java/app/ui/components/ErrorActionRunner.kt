/*
 * Calls the popup's negative listener if it has one, otherwise does nothing.
 */
package app.ui.components

internal class ErrorActionRunner(
	private val state: PopupUIModel
) : () -> Unit {
	override fun invoke() = state.negativeListener?.invoke() ?: Unit
}
