/*
 * Results that HomeViewModel.reduce folds into HomeState: a loading marker, fetched or fallback
 * data, an error, and three feature flags.
 */
package com.dorvano.gthome.ui

import app.base2.MviAction
import common.ErrorState
import home.model2.DashboardItemUIModel
import home.model2.HomeUIModel

sealed class HomeReduceAction : MviAction {
    object Loading : HomeReduceAction()

    /**
     * The model may be null; reduce still marks the state LOADED.
     */
    data class Loaded(val homeUIModel: HomeUIModel?) : HomeReduceAction()

    data class DefaultLoaded(val dashboardItems: List<DashboardItemUIModel>?) : HomeReduceAction()

    data class LoadError(val resultUIModel: ErrorState?) : HomeReduceAction()

    data class LeaveFeatureConfigLoaded(val isLeaveFeatureEnabled: Boolean) : HomeReduceAction()
    data class TimeSheetFeatureConfigLoaded(val isEnabled: Boolean) : HomeReduceAction()

    data class SlotFeatureConfigLoaded(val isSlotFeatureEnabled: Boolean) : HomeReduceAction()

}
