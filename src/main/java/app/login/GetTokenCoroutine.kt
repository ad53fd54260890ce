package app.login

import com.dorvano.gtauth.login.ui.model.LoginViewModel
import app.auth.TokenRequestModel
import auth.login.usecase.GetTokenFlow

class GetTokenCoroutine(
    val viewModel: LoginViewModel,
    val idToken: String,
    val mode: Int
) {
    /**
     * Each call reads the language afresh, then hands the fetch result and tokenRepository to
     * GetTokenFlow.
     */
    operator fun invoke(): GetTokenFlow {
        val language = viewModel.tokenRepository.deviceRepository.getLanguage()
        val tokenRequestModel =
            TokenRequestModel(partialToken = idToken, role = mode)
        return GetTokenFlow(
            viewModel.tokenRepository.loginRepository.getTokenData(language, tokenRequestModel),
            viewModel.tokenRepository
        )
    }
}
