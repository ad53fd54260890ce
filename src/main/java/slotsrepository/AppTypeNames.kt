// Names that the first commit's Kotlin files import from `slotsrepository`: SlotsRepository and WarehouseRepository
// are the app's repository.SlotsRepository and repository.WarehouseRepository.
package slotsrepository

typealias SlotsRepository = repository.SlotsRepository
typealias WarehouseRepository = repository.WarehouseRepository
