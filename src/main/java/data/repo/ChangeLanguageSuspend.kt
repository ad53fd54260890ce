/*
 * Hands the constructor's language string to languageStore.saveLanguage on each invocation.
 */
package data.repo

class ChangeLanguageSuspend(private val repo: InitRepository, private val language: String) {
    suspend operator fun invoke() = repo.languageStore.saveLanguage(language)
}
