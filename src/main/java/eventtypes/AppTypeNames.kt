// Names that the first commit's Kotlin files import from `eventtypes`: EventMetadata is the app's event.EventMetadata.
package eventtypes

typealias EventMetadata = event.EventMetadata
