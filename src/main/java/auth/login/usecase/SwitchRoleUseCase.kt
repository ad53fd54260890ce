package auth.login.usecase

import app.monitor.BaseUseCase
import auth.api.AuthRepository
import login.mapping.TokenResultMapper

/**
 * SwitchRoleFlow maps results through tokenResultMapper, giving the same TokenUIModel shape.
 */
class SwitchRoleUseCase(val loginRepository: AuthRepository, val tokenResultMapper: TokenResultMapper) : BaseUseCase(0)

operator fun SwitchRoleUseCase.invoke() = SwitchRoleFlow(loginRepository.switchRole(), this)
