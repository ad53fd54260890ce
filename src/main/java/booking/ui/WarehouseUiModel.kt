/*
 * Wraps the warehouse list; the no-argument constructor yields an empty list.
 */
package booking.ui

data class WarehouseUiModel(
    val data: List<WareHouseItemUiModel>
) {
    constructor() : this(0)
    constructor(i: Int) : this(data = emptyList<WareHouseItemUiModel>())
}
