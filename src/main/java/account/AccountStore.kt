/*
 * Answers whether an access token is stored by running HasTokenSuspend over the repository on the
 * repository's dispatcher, so any coroutine may call it.
 */
package account

import data.repo.CoreRepository
import data.repo.HasTokenSuspend
import kotlinx.coroutines.withContext

/**
 * The token check of the start, over the token store.
 */
class AccountStore(val repository: CoreRepository) {
    /** True when an access token is stored. */
    suspend fun isAccessTokenExist(): Boolean = withContext(repository.dispatcher) {
        HasTokenSuspend(repository)()
    }
}
