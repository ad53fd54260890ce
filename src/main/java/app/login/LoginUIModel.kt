package app.login

import app.event.Event

/**
 * Dialog flags travel as Event values; roles may be an empty list.
 */
data class LoginUIModel(
    val getFullToken: Boolean,
    val showNotAuthorisedDialog: Event<Boolean>,
    val showRolePickerDialog: Event<Boolean>,
    val partialToken: String,
    val roles: List<RoleUIModel>
)
