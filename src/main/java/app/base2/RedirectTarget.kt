/*
 * Destinations BaseViewModel posts to redirect: login on AuthError, home on ForceRestart.
 */
package app.base2

enum class RedirectTarget(){
    REDIRECT_LOGIN,
    REDIRECT_HOME
}
