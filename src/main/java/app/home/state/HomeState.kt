/*
 * Holds the home screen's MVI state: load status, the mapped home model and three feature flags.
 */
package app.home.state

import app.base2.LoadState
import app.base2.MviState
import home.model2.HomeUIModel

data class HomeState(
    val loadState: LoadState,
    val homeUiModel: HomeUIModel?,
    val isLeaveFeatureEnabled:Boolean,
    val isSlotFeatureEnabled:Boolean,
    val isTimeSheetFeatureEnabled:Boolean
) : MviState {
    companion object {
        /**
         * Starting state before any load: idle, no model yet, and every feature flag off.
         */
        val INITIAL = HomeState(
            loadState = LoadState.IDLE,
            homeUiModel = null,
            isLeaveFeatureEnabled = false,
            isSlotFeatureEnabled = false,
            isTimeSheetFeatureEnabled = false)
    }
}
