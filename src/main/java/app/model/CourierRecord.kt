/*
 * Gson model of a courier record; each field reads the JSON key named in its annotation and stays
 * null when that key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class CourierRecord<T> {

    @SerializedName("courierId")
    var courierId: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("personId")
    var personId: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("updatedAt")
    var updatedAt: String? = null
}
