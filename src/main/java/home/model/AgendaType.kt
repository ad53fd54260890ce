/*
 * Maps agenda type codes in JSON to entries, each with a localized string-resource label.
 */
package home.model

import com.dorvano.hr.R
import com.google.gson.annotations.SerializedName
import notification2.LocalizedText

enum class AgendaType(
	val label: LocalizedText
) {
	/**
	 * Gson reads the JSON value "100" as SHIFT and "200" as BREAK.
	 */
	@SerializedName("100")
	SHIFT(
		label = LocalizedText.ResourceString(R.string.shift)
	),
	@SerializedName("200")
	BREAK(
		label = LocalizedText.ResourceString(R.string.break_time)
	),
}
