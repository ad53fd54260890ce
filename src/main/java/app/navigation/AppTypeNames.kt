// Names that the first commit's Kotlin files import from `app.navigation` besides its own: RedirectionType is the
// app's app.base2.RedirectTarget.
package app.navigation

typealias RedirectionType = app.base2.RedirectTarget
