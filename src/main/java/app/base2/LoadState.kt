/*
 * Four phases of a load: idle, loading, loaded and error.
 */
package app.base2

enum class LoadState() {
    IDLE,
    LOADING,
    LOADED,
    ERROR
}
