/*
 * Gson model for one availability entry in the calendar response, with times kept as raw strings
 * and every field nullable, defaulting to null.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import app.model.CourierRecord
import calendar.CalendarItem
import com.dorvano.gtcalendar.enums.RecurrenceModel
import com.google.gson.annotations.SerializedName

@Keep
data class AvailabilityResponseModel(
    @SerializedName("weekday")
    var weekday: Int? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("flexibleDuration")
    var flexibleDuration: Int? = null,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("recurrence")
    var recurrence: RecurrenceModel? = null
) : CourierRecord<AvailabilityResponseModel>(), CalendarItem
