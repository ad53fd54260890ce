/*
 * Sends the entered username and password to the view model as a login intent, then logs a button
 * click. The logged fields are fixed strings, not the credentials.
 */
package app.ui.login

import com.dorvano.gtauth.login.ui.model.LoginIntent
import com.dorvano.gtauth.login.ui.model.LoginViewModel

import app.locale.Logger

class LoginSubmitHandler(
    private val viewModel: LoginViewModel,
    private val analytics: Logger
) : (String, String) -> Unit {
    override operator fun invoke(username: String, password: String) {
        val intent = LoginIntent.Login(username, password)
        viewModel.sendIntent(intent)
        analytics.logButtonClick("screen_login", "click_login", "")
    }
}
