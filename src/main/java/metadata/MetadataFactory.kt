// The name that the first commit's slots repositories import: the calendar's factories.MetadataFactory.
package metadata

typealias MetadataFactory = factories.MetadataFactory
