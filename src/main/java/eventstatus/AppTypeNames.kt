// Names that the first commit's Kotlin files import from `eventstatus`: EventMetadata is the app's event.EventMetadata.
package eventstatus

typealias EventMetadata = event.EventMetadata
