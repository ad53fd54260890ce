/*
 * Codes 1 to 3 tag the language, change-role and logout rows.
 */
package menu

/** The profile menu rows, told apart by code. */
enum class ProfileItemType(val code: Int) {
    LANGUAGE(1),
    CHANGE_ROLE(2),
    LOGOUT(3)
}
