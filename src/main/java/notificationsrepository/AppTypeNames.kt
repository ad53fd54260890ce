// Names that the first commit's Kotlin files import from `notificationsrepository`: NotificationsRepository is the
// app's repository.NotificationsRepository.
package notificationsrepository

typealias NotificationsRepository = repository.NotificationsRepository
