/*
 * Gson fills data from the JSON "data" array of warehouses, and leaves it null when the key is
 * missing. Equality, hash and text use only that list, not inherited state.
 */
package com.dorvano.gtshifts.slots.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import warehouse.slots.model.Warehouse

class WarehouseResponseModel : BaseResponseModel<WarehouseResponseModel>() {
    @SerializedName("data")
    var data:List<Warehouse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarehouseResponseModel) return false

        // List equality compares elements in order, so the same warehouses in a different order
        // count as unequal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WarehouseResponseModel(data=$data)"
    }

}
