// Names that the first commit's Kotlin files import from `uistate`: ProfileUiState is the app's
// profilestate.ProfileState.
package uistate

typealias ProfileUiState = profilestate.ProfileState
