package network.response

/**
 * RC_RESTART is compared with the HTTP code of a failed response.
 */
enum class ErrorCode(val code: Int?) {
    //server restart
    RC_RESTART(32620),

    //wrong username
    RC_WRONG_USERNAME(51000),

    //wrong password
    RC_WRONG_PASSWORD(51100)
}
