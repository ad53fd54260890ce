package app.login

import com.dorvano.gtauth.login.ui.model.LoginViewModel
import app.auth.TokenRequestModel
import auth.login.usecase.GetTokenFlow

class GetTokenCoroutine(
    val viewModel: LoginViewModel,
    val idToken: String,
    val roleId: Int
) {
    /**
     * Each call reads the language afresh, then hands the fetch result and getTokenUseCase to
     * GetTokenFlow.
     */
    operator fun invoke(): GetTokenFlow {
        val language = viewModel.getTokenUseCase.deviceRepository.getLanguage()
        val tokenRequestModel =
            TokenRequestModel(partialToken = idToken, role = roleId)
        return GetTokenFlow(
            viewModel.getTokenUseCase.loginRepository.getTokenData(language, tokenRequestModel),
            viewModel.getTokenUseCase
        )
    }
}
