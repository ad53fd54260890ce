package app.login

import app.event.Event2

/**
 * Dialog flags travel as Event2 values; roles may be an empty list.
 */
data class LoginUIModel(
    val getFullToken: Boolean,
    val showNotAuthorisedDialog: Event2<Boolean>,
    val showRolePickerDialog: Event2<Boolean>,
    val partialToken: String,
    val roles: List<RoleUIModel>
)
