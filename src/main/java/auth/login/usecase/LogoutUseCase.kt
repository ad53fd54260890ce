/*
 * Holds the repository and mapper for logging out. Invoking it calls logout() at once and wraps
 * the returned flow.
 */
package auth.login.usecase

import app.monitor.BaseUseCase
import auth.api.AuthRepository
import login.mapping.TokenResultMapper

class LogoutUseCase(val loginRepository: AuthRepository, val tokenResultMapper: TokenResultMapper) : BaseUseCase(0)

operator fun LogoutUseCase.invoke() = LogoutFlow(loginRepository.logout(), this)
