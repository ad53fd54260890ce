package app.monitor

/** Base of the domain use cases; it adds no members of its own (some callers pass 0). */
@Suppress("UNUSED_PARAMETER")
open class BaseUseCase(code: Int = 0)
