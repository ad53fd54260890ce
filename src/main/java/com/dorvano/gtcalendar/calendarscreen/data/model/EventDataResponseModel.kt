/*
 * Gson payload of a calendar event response, holding leaves, availabilities, shifts and breaks as
 * separate lists.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A list is null, not empty, when its key is absent from the JSON.
 */
@Keep
data class EventDataResponseModel(
    @SerializedName("leaves")
    val leaves: List<LeaveResponseModel>? = null,
    @SerializedName("availabilities")
    val availabilities: List<AvailabilityResponseModel>? = null,
    @SerializedName("shifts")
    val shifts: List<ShiftResponseModel>? = null,
    @SerializedName("breaks")
    val breaks: List<BreakResponseModel>? = null
)
