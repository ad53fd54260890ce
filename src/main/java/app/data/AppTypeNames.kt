// Names that the first commit's Kotlin files import from `app.data`: LanguageManager is the app's domain.ConfigUseCase.
package app.data

typealias LanguageManager = domain.ConfigUseCase
