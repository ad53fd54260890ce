/*
 * Holds one shift that Gson fills from JSON: start and end datetime strings, a numeric status and
 * a warehouse name. All are nullable and null when absent.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.CourierRecord

@Keep
data class ShiftResponseModel(

        @field:SerializedName("startDatetime")
        var startDatetime: String? = null,

        @field:SerializedName("endDatetime")
        var endDatetime: String? = null,

        @field:SerializedName("status")
        var status: Int? = null,

        @field:SerializedName("warehouseName")
        val warehouseName:String?=null

) : CourierRecord<ShiftResponseModel>()
