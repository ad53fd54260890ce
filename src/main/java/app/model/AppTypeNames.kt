// Names that the first commit's Kotlin files import from `app.model` besides its own: SDUIModel is the app's
// common.ErrorState, the error a screen shows.
package app.model

typealias SDUIModel = common.ErrorState
