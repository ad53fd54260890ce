/*
 * Gson model of the nested error object; ApiCaller reads only message and info, the public fields.
 */
package network.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("statusCode")
    private val statusCode: Int? = null,
    @SerializedName("error")
    private val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("info")
    val info: String? = null
)
