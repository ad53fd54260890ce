/*
 * Reports whether a token is stored: true when TokenFlow's first emitted value is non-null.
 */
package data.repo

import app.config.datasource.TokenFlow
import kotlinx.coroutines.flow.first
import preferences.asFlowSuspend

class HasTokenSuspend(private val repo: CoreRepository) {
    suspend operator fun invoke(): Boolean =
        TokenFlow(repo.tokenLocalDataSource.data.asFlowSuspend()).first() != null
}
