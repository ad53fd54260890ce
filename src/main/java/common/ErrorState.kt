/*
 * Carries one error for the UI, and every field may be null.
 */
package common

import kotlinx.coroutines.Job
import result.model.ErrorMessage

/**
 * An error to show: the server's code, status and message, the popup text, and redirect,
 * the call to retry it.
 */
data class ErrorState(
    val code: Int? = null,
    val status: String? = null,
    val message: String? = null,
    val errorMessage: ErrorMessage? = null,
    var redirect: (() -> Job)? = null
) {
    /**
     * Builds an error that has only the popup text, with no server code, status or message.
     */
    constructor(errorMessage: ErrorMessage) : this(null, null, null, errorMessage)
}
