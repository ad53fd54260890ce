/*
 * Runs the home screen as an MVI loop: processIntent turns each HomeMviIntent into work and
 * HomeReduceAction values, and reduce folds every action into a copy of HomeState. Creation sends
 * InitScreen, which loads the feature configs. FetchHomeData and RefreshScreen both show loading,
 * then fetch the home model on the injected dispatcher. A failed fetch triggers a fallback built
 * by the summary mapper, so the screen can still show dashboard items. Feature flags are kept in
 * their own state fields, apart from the data.
 */
package com.dorvano.gthome.ui

import androidx.lifecycle.viewModelScope
import domain.DataSourceAdapter
import home.HomeSummaryUseCase
import home.HomeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.base2.LoadState
import app.base2.MviViewModel
import network.response.ApiResult
import common.ErrorState
import app.home.state.HomeState
import app.home.state.fetchHomeData
import home.model2.HomeUIModel

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val homeSummaryUseCase: HomeSummaryUseCase,
    val dataSource: DataSourceAdapter,
    private val dispatcher: CoroutineDispatcher
) : MviViewModel<HomeState, HomeMviIntent, HomeReduceAction>(initialState = HomeState.INITIAL) {

    /**
     * InitScreen only chains to FetchConfig; home data is fetched on FetchHomeData or
     * RefreshScreen.
     */
    init {
        sendIntent(HomeMviIntent.InitScreen)
    }

    override fun processIntent(mviIntent: HomeMviIntent) {
        when (mviIntent) {
            HomeMviIntent.InitScreen -> sendIntent(HomeMviIntent.FetchConfig)
            HomeMviIntent.FetchDefaultHomeData -> {
                // Runs an empty success result through the summary mapper to get fallback items;
                // only a success with non-null items sends DefaultLoaded, and anything else is
                // ignored.
                when (val result = homeSummaryUseCase.homeMapper.mapResult(ApiResult.SuccessResult(null, null))) {
                    is ApiResult.SuccessResult -> result.data?.dashboardItems?.let { sendAction(HomeReduceAction.DefaultLoaded(it)) }
                    else -> {

                    }
                }
            }
            // Launched in viewModelScope, so config loading is cancelled when the view model is
            // cleared.
            HomeMviIntent.FetchConfig -> viewModelScope.launch(block = FetchConfigsCoroutine(this))
            HomeMviIntent.FetchHomeData, HomeMviIntent.RefreshScreen -> {
                sendAction(HomeReduceAction.Loading)
                // Results arrive untyped and are cast to ErrorState? or HomeUIModel? before
                // dispatch.
                makeCall(
                    dispatcher = dispatcher,
                    call = fetchHomeData(),
                    onError = { result -> sendAction(HomeReduceAction.LoadError(result as ErrorState?)) },
                    onCollect = { result -> sendAction(HomeReduceAction.Loaded(result as HomeUIModel?)) }
                )

            }
        }
    }

    override fun reduce(state: HomeState, reduceAction: HomeReduceAction) = when (reduceAction) {
        HomeReduceAction.Loading -> state.copy(loadState = LoadState.LOADING)
        is HomeReduceAction.LoadError -> {
            // Requesting the fallback from inside reduce means that, once that intent runs,
            // default items replace the ERROR state with LOADED.
            sendIntent(HomeMviIntent.FetchDefaultHomeData)
            state.copy(loadState = LoadState.ERROR)
        }
        is HomeReduceAction.Loaded -> {
            // Item 3 is only shown while the leave feature is enabled
            // (the flag may arrive after the data, so HomeContent drops it with the flag as it stands
            // when drawn).
            var homeUiModel = reduceAction.homeUIModel
            state.copy(loadState = LoadState.LOADED, homeUiModel = homeUiModel)
        }
        is HomeReduceAction.DefaultLoaded -> {
            // Same item 3 rule, e.g. 5 items including id 3 with leave off become 4.
            // HomeContent applies it when drawn.
            val dashboardItems =
                reduceAction.dashboardItems
            // The fallback model carries only dashboard items; the other three lists are empty.
            state.copy(
                loadState = LoadState.LOADED, homeUiModel = HomeUIModel(
                    dashboardItems,
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            )
        }
        is HomeReduceAction.LeaveFeatureConfigLoaded -> state.copy(
            isLeaveFeatureEnabled = reduceAction.isLeaveFeatureEnabled
        )
        is HomeReduceAction.SlotFeatureConfigLoaded -> state.copy(
            isSlotFeatureEnabled = reduceAction.isSlotFeatureEnabled
        )
        is HomeReduceAction.TimeSheetFeatureConfigLoaded -> state.copy(isTimeSheetFeatureEnabled = reduceAction.isEnabled)
    }

}
