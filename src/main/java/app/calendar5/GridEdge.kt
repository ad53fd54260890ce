/*
 * Two grid boundaries: the end of a row or of the whole grid.
 */
package app.calendar5

enum class GridEdge { EndOfRow, EndOfGrid, }
