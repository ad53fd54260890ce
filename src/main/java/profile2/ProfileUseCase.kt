/*
 * Creates a ProfileFlow from the repository's profile stream and exposes the mapper that the flow
 * uses for conversion.
 */
package profile2

import app.monitor.BaseUseCase
import profile.domain.ProfileRepository
import profile.ProfileResponseMapper

class ProfileUseCase(
    val profileResponseMapper: ProfileResponseMapper,
    private val profileRepository: ProfileRepository,
) : BaseUseCase() {
    operator fun invoke() = ProfileFlow(profileRepository.getProfile(), this)
}
