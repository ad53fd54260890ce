/*
 * Suspending callback that fetches the zone from the view model's repository and sends
 * TimeZoneLoaded; a null zone sends nothing.
 */
package com.dorvano.gtprofile.profile.ui

import kotlinx.coroutines.CoroutineScope

class GetTimeZoneContinuation(private val viewModel: ProfileViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.timeZoneRepository.getTimeZone()?.let {
            viewModel.sendAction(ProfileReduceAction.TimeZoneLoaded(it))
        }
    }
}
