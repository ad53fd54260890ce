/*
 * JSON keys are pinned by @SerializedName, so renaming properties keeps the wire format;
 * deviceType defaults to "ANDROID".
 */
package device

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequestModel(
    @SerializedName(value = "deviceId")
    val deviceId: String,
    @SerializedName(value = "deviceToken")
    val deviceToken: String,
    @SerializedName(value = "deviceType")
    val deviceType: String = "ANDROID",
)
