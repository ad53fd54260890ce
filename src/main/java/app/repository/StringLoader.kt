package app.repository

interface StringLoader {
    /**
     * load suspends, so call it from a coroutine; label does not.
     */
    suspend fun load(): String
    fun label(): String
}
