/*
 * Gson request body for a calendar event with required start and end datetimes.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalendarEventRequestModel(
    @SerializedName("startDatetime")
    val startDateTime: String,
    @SerializedName("endDatetime")
    val endDatetime: String,
)
