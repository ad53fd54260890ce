/*
 * One warehouse entry with its id, display name and a count.
 */
package booking.ui

data class WareHouseItemUiModel(
    val id: String,
    val name: String,
    val count: Int
)
