// Names that the first commit's Kotlin files import from `state`: ErrorState is the app's common.ErrorState,
// InitResultData its result.model.InitResultData.
package state

typealias ErrorState = common.ErrorState
typealias InitResultData = result.model.InitResultData
