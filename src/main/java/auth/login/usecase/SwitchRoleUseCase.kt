package auth.login.usecase

import common.BaseUseCase
import auth.api.AuthRepository
import login.mapping.TokenResultMapper

/**
 * SwitchRoleFlow maps results through tokenDataSource, giving the same TokenUIModel shape.
 */
class SwitchRoleUseCase(val loginRepository: AuthRepository, val tokenDataSource: TokenResultMapper) : BaseUseCase() {
    operator fun invoke() = SwitchRoleFlow(loginRepository.switchRole(), this)
}
