// Names that the first commit's Kotlin files import from `app.data`: LanguageManager is the app's domain.ConfigUseCase,
// TokenRepository its domain.TokenRepository.
package app.data

typealias LanguageManager = domain.ConfigUseCase
typealias TokenRepository = domain.TokenRepository
