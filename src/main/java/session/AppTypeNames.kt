// Names that the first commit's Kotlin files import from `session`: SessionStore is the app's domain.DataSourceAdapter.
package session

typealias SessionStore = domain.DataSourceAdapter
