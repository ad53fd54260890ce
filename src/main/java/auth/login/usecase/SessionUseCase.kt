/*
 * Holds an AuthRepository and passes 0 to BaseUseCase; it declares nothing else.
 */
package auth.login.usecase

import app.monitor.BaseUseCase
import auth.api.AuthRepository

class SessionUseCase(val loginRepository: AuthRepository) : BaseUseCase(0)
