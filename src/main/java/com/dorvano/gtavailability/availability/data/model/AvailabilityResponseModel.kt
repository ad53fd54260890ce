/*
 * Gson-mapped response wrapper whose "data" JSON field holds the weekly availability; @Keep keeps
 * it through code shrinking.
 */
package com.dorvano.gtavailability.availability.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class AvailabilityResponseModel(@SerializedName(value = "data") val data: GetAvailabilityDataResponseModel) :
    BaseResponseModel<AvailabilityResponseModel>()
