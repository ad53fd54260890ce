// Names that the first commit's Kotlin files import from `profile`: ProfileRepository is the app's
// profile.domain.ProfileRepository.
package profile

typealias ProfileRepository = profile.domain.ProfileRepository
