// Names that the first commit's Kotlin files import from `toolbar`: ToolbarData is the app's app.uimodel.ToolbarData.
package toolbar

typealias ToolbarData = app.uimodel.ToolbarData
