package app.login

import com.dorvano.gtauth.login.ui.model.LoginViewModel
import app.auth.LoginRequestModel
import auth.login.usecase.LoginFlow

class LoginUserCoroutine(
    val viewModel: LoginViewModel,
    val email: String,
    val password: String
) {
    /**
     * Same shape as GetTokenCoroutine, but through loginUseCase; email and password pass as
     * given, with no blank check here.
     */
    operator fun invoke(): LoginFlow {
        val language = viewModel.loginUseCase.deviceRepository.getLanguage()
        val loginRequestModel = LoginRequestModel(email, password)
        return LoginFlow(
            viewModel.loginUseCase.loginRepository.sendUserLoginData(
                language,
                loginRequestModel
            ),
            viewModel.loginUseCase
        )
    }
}
