// Names that the first commit's Kotlin files import from `uimodel`: ToolbarData is the app's app.uimodel.ToolbarData.
package uimodel

typealias ToolbarData = app.uimodel.ToolbarData
