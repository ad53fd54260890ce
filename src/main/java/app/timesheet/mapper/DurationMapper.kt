/*
 * Turns a nullable minute count into a localized hours-and-minutes string resource, with null
 * counted as zero.
 */
package app.timesheet.mapper

import com.dorvano.hr.R
import notification2.LocalizedText
import result.mapper.ResultMapper

class DurationMapper: ResultMapper<Int?, LocalizedText.ResourceString>() {
    override fun transform(t: Int?): LocalizedText.ResourceString {
        return toDuration(t)
    }

    fun toDuration(minutesDuration: Int?): LocalizedText.ResourceString {
        val minutes = (minutesDuration ?: 0)

        // Dividing by 60L makes hours a Long while remainingMinutes stays an Int. For example, 135
        // gives 2 hours and 15 minutes, and both values go to R.string.h_m as format arguments.
        val hours = minutes / 60L
        val remainingMinutes = minutes % 60

        return LocalizedText.ResourceString(R.string.h_m, hours, remainingMinutes)
    }
}
