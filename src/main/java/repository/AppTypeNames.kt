// Names that the first commit's Kotlin files import from `repository` besides its own: TokenRepository is the app's
// domain.TokenRepository.
package repository

typealias TokenRepository = domain.TokenRepository
