/*
 * Gson model for configuration flags that maps namespaced JSON keys onto short property names.
 * Every field is nullable, so a key missing from the JSON leaves its property null.
 */
package com.dorvano.gtcommon.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigResponseModel(
    @SerializedName("isUpdateAvailable")
    val isUpdateAvailable: Boolean?,
    @SerializedName("showTokenExpirationTime")
    val showTokenExpirationTime: Boolean?,
    @SerializedName("co:workforce:HR_ANDROID_MINIMUM_APP_VERSION")
    val minAppVersion: String?,
    @SerializedName("co:workforce:HR_MOBILE_SHIFT_PREFERENCES_ENABLED")
    val isShiftPrefEnabled: Boolean?,
    @SerializedName("co:workforce:HR_MOBILE_LEAVES_FEATURE_ENABLED")
    val isLeaveFeatureEnabled: Boolean?,
    @SerializedName("co:workforce:HR_MOBILE_SLOT_FEATURE_ENABLED")
    val isSlotFeatureEnabled: Boolean?,
    @SerializedName("co:workforce:HR_MOBILE_TIMESHEET_FEATURE_ENABLED")
    val isTimesheetFeatureEnabled: Boolean?
)
