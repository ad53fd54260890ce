// Names that the first commit's Kotlin files import from `notification2` besides its own: PermissionHelper is the app's
// app.permission.PermissionHelper.
package notification2

typealias PermissionHelper = app.permission.PermissionHelper
