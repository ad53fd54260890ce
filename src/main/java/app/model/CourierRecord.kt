package app.model

import qh.b_2

/**
 * All fields default to null and stay null unless set.
 */
open class CourierRecord<T> {

    @b_2("courierId")
    var courierId: String? = null

    @b_2("createdAt")
    var createdAt: String? = null

    @b_2("id")
    var id: String? = null

    @b_2("personId")
    var personId: String? = null

    @b_2("type")
    var type: Int? = null

    @b_2("updatedAt")
    var updatedAt: String? = null
}
