/*
 * Carries a single flag, getConfig, which stays false unless a caller sets it.
 */
package app.login

data class TokenUIModel(
    val getConfig: Boolean = false
)
