// Names that the first commit's Kotlin files import from `result.model` besides its own: ErrorState is the app's
// common.ErrorState.
package result.model

typealias ErrorState = common.ErrorState
