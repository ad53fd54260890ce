package app.calendar5

internal enum class GridEdge { EndOfRow, EndOfGrid, }
