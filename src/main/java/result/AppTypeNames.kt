// Names that the first commit's Kotlin files import from `result`: ErrorState is the app's common.ErrorState,
// InitResultData its result.model.InitResultData.
package result

typealias ErrorState = common.ErrorState
typealias InitResultData = result.model.InitResultData
