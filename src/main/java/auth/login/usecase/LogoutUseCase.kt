package auth.login.usecase

import common.BaseUseCase
import auth.api.AuthRepository
import login.mapping.TokenResultMapper

/**
 * Shares TokenResultMapper with token fetch, so logout also yields TokenUIModel results.
 */
class LogoutUseCase(val loginRepository: AuthRepository, val tokenDataSource: TokenResultMapper) : BaseUseCase() {
    operator fun invoke() = LogoutFlow(loginRepository.logout(), this)
}
