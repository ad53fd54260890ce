// Names that the first commit's Kotlin files import from `errors`: ErrorState is the app's common.ErrorState,
// ErrorMessage its result.model.ErrorMessage.
package errors

typealias ErrorState = common.ErrorState
typealias ErrorMessage = result.model.ErrorMessage
