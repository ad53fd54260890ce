package network.response

import qh.b_2

/**
 * When both are set, info is reported before message.
 */
data class ErrorResponse(
    @b_2("statusCode")
    private val statusCode: Int? = null,
    @b_2("error")
    private val error: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("info")
    val info: String? = null
)
