package network.response

import qh.b_2

/**
 * All fields default to null, so APIError() stands for an unreadable error body.
 */
data class APIError(
    @b_2("error")
    val error: ErrorResponse? = null
)
