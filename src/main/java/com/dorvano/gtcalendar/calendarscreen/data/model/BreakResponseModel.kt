/*
 * Gson model for a break in the calendar response, holding its start and end datetimes as raw
 * nullable strings.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import app.model.CourierRecord
import com.google.gson.annotations.SerializedName

@Keep
data class BreakResponseModel(
    @SerializedName("startDatetime")
    var startDatetime: String? = null,
    @SerializedName("endDatetime")
    var endDatetime: String? = null
) : CourierRecord<BreakResponseModel>()
