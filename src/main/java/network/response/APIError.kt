/*
 * Gson target for an error body whose top-level key is "error".
 */
package network.response

import com.google.gson.annotations.SerializedName

data class APIError(
    @SerializedName("error")
    val error: ErrorResponse? = null
)
