// Names that the first commit's Kotlin files import from `base`: ErrorState is the app's common.ErrorState,
// InitResultData its result.model.InitResultData.
package base

typealias ErrorState = common.ErrorState
typealias InitResultData = result.model.InitResultData
