// Names that the first commit's Kotlin files import from `initdata`: InitResultData is the app's
// result.model.InitResultData.
package initdata

typealias InitResultData = result.model.InitResultData
