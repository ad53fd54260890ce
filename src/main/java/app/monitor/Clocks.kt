/*
 * Exposes the wall clock as a function value that callers invoke for milliseconds.
 */
package app.monitor

val currentTimeMillis: () -> Long = System::currentTimeMillis
