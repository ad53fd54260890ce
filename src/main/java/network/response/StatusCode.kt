package network.response

/**
 * 204 and 401 are checked first, and 200 selects Response over Error.
 */
enum class StatusCode(val code: Int?) {
    //network successful
    SC_SUCCESS(200),

    //network response ignored
    SC_NO_CONTENT(204),

    // http status code for an authentication error
    SC_AUTH_ERROR(401)
}
