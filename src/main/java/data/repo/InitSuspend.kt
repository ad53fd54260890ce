/*
 * Calls fetchInit on the repository's remote init source and returns its result.
 */
package data.repo

class InitSuspend(private val repo: InitRepository) {
    suspend operator fun invoke() =
        repo.initRemoteDataSource.fetchInit()
}
