package result.model

/** The text of an error popup and its buttons. */
data class ErrorMessage(
    val message: String?,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val isCancelable: Boolean = true
)
