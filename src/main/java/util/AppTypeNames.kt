// Names that the first commit's Kotlin files import from `util` besides its own: NoopNetworkMonitor is the app's
// helpers.NoopNetworkMonitor.
package util

typealias NoopNetworkMonitor = helpers.NoopNetworkMonitor
