/*
 * Top-level calendar event response; the event lists sit under its nullable data key.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class EventResponseModel(
    @SerializedName("data")
    val data: EventDataResponseModel?
) : BaseResponseModel<EventResponseModel>()
