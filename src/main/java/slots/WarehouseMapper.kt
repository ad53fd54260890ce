/*
 * Flattens a warehouse list response into WarehouseStores, filling in every missing field so each
 * WarehouseItem is fully populated.
 */
package slots

import com.dorvano.gtshifts.slots.data.model.WarehouseResponseModel
import result.mapper.ResultMapper
import slots.result.WarehouseItem
import slots.result.WarehouseStores

class WarehouseMapper : ResultMapper<WarehouseResponseModel, WarehouseStores>() {
    override fun transform(model: WarehouseResponseModel?): WarehouseStores {
        val stores = mutableListOf<WarehouseItem>().apply {
            model?.data?.forEach {
                // Text fields fall back to "NA" and the slot count to 0; null data yields no
                // stores.
                val warehouseId = it.id ?: "NA"
                val name = it.name ?: "NA"
                val city = it.city ?: "NA"
                val region = it.region ?: "NA"
                val country = it.country ?: "NA"
                val count = it.availableSlotCount ?: 0
                // Arguments are passed by position as city, country, id, name, region, count, so
                // keep this order in step with WarehouseItem's constructor.
                add(WarehouseItem(city, country, warehouseId, name, region, count))
            }
        }
        return WarehouseStores(stores)
    }
}
