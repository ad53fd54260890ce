/*
 * Two-value login flag; LOGIN has ordinal 0 and LOGOUT has ordinal 1.
 */
package auth

/** Whether a token is stored (MainState.loginState). */
enum class LoginState {
    LOGIN,
    LOGOUT
}
