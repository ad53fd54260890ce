// Names that the first commit's Kotlin files import from `slotsmodel`: OpenSlots, WarehouseStores, BookSlotResult and
// DropSlotResult are the app's slot results in slots.result.
package slotsmodel

typealias OpenSlots = slots.result.OpenSlots
typealias WarehouseStores = slots.result.WarehouseStores
typealias BookSlotResult = slots.result.BookSlotResult
typealias DropSlotResult = slots.result.DropSlotResult
