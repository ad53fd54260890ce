/*
 * Gson fills data from the JSON "data" object of a slot-booking response, and leaves it null when
 * the key is missing. Equality, hash and text use only data and nothing inherited from
 * BaseResponseModel.
 */
package com.dorvano.gtshifts.slots.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import warehouse.slots.model.BookSlotsDataResponseModel

class BookSlotsResponseModel : BaseResponseModel<BookSlotsResponseModel>() {
    @SerializedName("data")
    var data: BookSlotsDataResponseModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookSlotsResponseModel) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data hashes to 0, so two empty responses are equal and also share a hash.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BookSlotsResponseModel(data=$data)"
    }
}
