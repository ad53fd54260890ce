// Names that the first commit's Kotlin files import from `permissions`: PermissionHelper is the app's
// app.permission.PermissionHelper.
package permissions

typealias PermissionHelper = app.permission.PermissionHelper
