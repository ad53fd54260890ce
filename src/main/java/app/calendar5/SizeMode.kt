package app.calendar5

internal enum class SizeMode { Wrap, Fill }
