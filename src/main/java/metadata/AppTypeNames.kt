// Names that the first commit's Kotlin files import from `metadata`: EventMetadata is the app's event.EventMetadata.
package metadata

typealias EventMetadata = event.EventMetadata
