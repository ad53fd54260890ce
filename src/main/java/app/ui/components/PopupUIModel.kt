package app.ui.components

/**
 * What a popup shows and does. Callers name the same thing in several ways, so the later
 * parameters default to the earlier ones: title to message or description, the positive button
 * text to positive, the positive listener to onConfirm, onPositiveClick or actionListener, the
 * cancel listener to onDismiss and the negative listener to onNegativeClick or the cancel
 * listener. The positive button is shown only when it has a text; the negative one always.
 */
data class PopupUIModel(
    val message: String? = null,
    val description: String? = null,
    val title: String = message ?: description.orEmpty(),
    val positive: String? = null,
    val positiveButtonText: String? = positive,
    val positiveButton: String? = positiveButtonText,
    val negative: String? = null,
    val negativeButtonText: String? = negative,
    val isCancelable: Boolean = true,
    val isSingle: Boolean = false,
    val onConfirm: (() -> Unit)? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val actionListener: (() -> Unit)? = null,
    val positiveListener: (() -> Unit)? = onConfirm ?: onPositiveClick ?: actionListener,
    val onDismiss: (() -> Unit)? = null,
    val cancelListener: (() -> Unit)? = onDismiss,
    val onNegativeClick: (() -> Unit)? = null,
    val negativeListener: (() -> Unit)? = onNegativeClick ?: cancelListener,
)
