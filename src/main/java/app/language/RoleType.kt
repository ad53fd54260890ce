/*
 * Known roles, each pairing a numeric code with a localized label; Gson maps the JSON strings 100
 * and 200 to them.
 */
package app.language

import com.dorvano.hr.R
import com.google.gson.annotations.SerializedName
import notification2.LocalizedText

enum class RoleType(val code: Int, val text: LocalizedText) {
    @SerializedName("100")
    COURIER(100, LocalizedText.ResourceString(R.string.courier)),

    @SerializedName("200")
    PICKER(200, LocalizedText.ResourceString(R.string.store_assistant))
}
