// Names that the first commit's Kotlin files import from `common` besides its own: AvailabilityHelper is the app's
// calendar.AvailabilityHelper, NoopNetworkMonitor its helpers.NoopNetworkMonitor.
package common

typealias AvailabilityHelper = calendar.AvailabilityHelper
typealias NoopNetworkMonitor = helpers.NoopNetworkMonitor
