/*
 * Returns a suspend lambda that calls the view model's changeLanguageUseCase with the given code.
 */
package changelanguage

import com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageViewModel

fun ChangeLanguageCoroutine(
    viewModel: ChangeLanguageViewModel,
    language: String
) = suspend {
    viewModel.changeLanguageUseCase(language)
}
