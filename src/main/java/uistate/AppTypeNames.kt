// Names that the first commit's Kotlin files import from `uistate`: ProfileUiState is the app's
// profilestate.ProfileState, ProfileEvent its profilestate.ProfileRedirect.
package uistate

typealias ProfileUiState = profilestate.ProfileState
typealias ProfileEvent = profilestate.ProfileRedirect
