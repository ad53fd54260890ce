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
     * Same shape as GetTokenCoroutine, but through userRepository; email and password pass as
     * given, with no blank check here.
     */
    operator fun invoke(): LoginFlow {
        val language = viewModel.userRepository.deviceRepository.getLanguage()
        val loginRequestModel = LoginRequestModel(email, password)
        return LoginFlow(
            viewModel.userRepository.loginRepository.sendUserLoginData(
                language,
                loginRequestModel
            ),
            viewModel.userRepository
        )
    }
}
