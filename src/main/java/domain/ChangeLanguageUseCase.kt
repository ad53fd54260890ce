/*
 * Wraps the language in a request model, takes the repository's result flow and passes it to
 * ChangeLanguageFlow, which maps each result through the mapper.
 */
package domain

import app.language.ChangeLanguageRequestModel
import app.language2.ChangeLanguageMapper
import app.repository.ChangeLanguageRepository

/** Sends the user's language to the server and maps the answer. */
class ChangeLanguageUseCase(val repository: ChangeLanguageRepository, val mapper: ChangeLanguageMapper) {
    operator fun invoke(language: String) = ChangeLanguageFlow(repository.changeLanguage(ChangeLanguageRequestModel(language)), this)
}
