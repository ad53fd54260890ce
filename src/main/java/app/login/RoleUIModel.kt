/*
 * One entry of LoginUIModel.roles, listed when the role picker dialog is shown.
 */
package app.login

data class RoleUIModel(
    val roleId: Int,
    val roleName: String,
    val roleIcon: Int
)
