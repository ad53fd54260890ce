package com.dorvano.hr.splash.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class through shrinking so Gson can still map the JSON keys to these fields.
 */
@Keep
data class LatestVersion(
    @SerializedName("version") val version: Int,
    @SerializedName("priority") val priority: Int,
) {
    companion object {
        /** The remote config key whose value is this JSON (default in res/xml/remote_config_defaults.xml). */
        const val KEY = "latest_version"
    }
}
