/*
 * The two navigation outcomes after login, which LoginViewState sends inside its navigateToHome
 * event.
 */
package app.login

enum class LoginNavigation {
    FORCE_RESTART,
    DIRECT
}
