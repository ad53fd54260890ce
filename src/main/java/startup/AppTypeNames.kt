// Names that the first commit's Kotlin files import from `startup`: InitResultData is the app's
// result.model.InitResultData.
package startup

typealias InitResultData = result.model.InitResultData
