package common

/** Common base of the use cases; holds nothing. */
open class BaseUseCase
