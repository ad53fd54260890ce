/*
 * Two sizing choices, Wrap and Fill, with no behaviour here.
 */
package app.calendar5

enum class SizeMode { Wrap, Fill }
