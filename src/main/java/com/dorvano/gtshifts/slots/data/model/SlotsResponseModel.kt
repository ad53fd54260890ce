/*
 * Gson fills data from the JSON "data" object of a slots-list response, and leaves it null when
 * the key is missing. Equality, hash and text use only data, not inherited state.
 */
package com.dorvano.gtshifts.slots.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import warehouse.slots.model.SlotsDataResponseModel

class SlotsResponseModel : BaseResponseModel<SlotsResponseModel>() {
    @SerializedName("data")
    var data:SlotsDataResponseModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotsResponseModel) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data hashes to 0, so two empty responses are equal and also share a hash.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SlotsResponseModel(data=$data)"
    }

}
