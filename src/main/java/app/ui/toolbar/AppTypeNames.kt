// Names that the first commit's Kotlin files import from `app.ui.toolbar`: ToolbarData is the app's app.uimodel.ToolbarData.
package app.ui.toolbar

typealias ToolbarData = app.uimodel.ToolbarData
