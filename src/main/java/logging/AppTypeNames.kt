// Names that the first commit's Kotlin files import from `logging` besides ErrorReporter: ErrorLogger is the app's
// ErrorReporter.
package logging

typealias ErrorLogger = ErrorReporter
