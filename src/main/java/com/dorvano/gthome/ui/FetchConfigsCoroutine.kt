/*
 * Launches three feature-flag collectors as separate jobs in the view model's scope, then sends
 * FetchHomeData at once; launch does not wait, so home data may arrive before any flag.
 */
package com.dorvano.gthome.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchConfigsCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = model
        viewModel.viewModelScope.launch(block = LeaveFeatureEnabledCoroutine(viewModel))
        viewModel.viewModelScope.launch(block = SlotFeatureEnabledCoroutine(viewModel))
        viewModel.viewModelScope.launch(block = TimesheetFeatureEnabledCoroutine(viewModel))
        viewModel.sendIntent(HomeMviIntent.FetchHomeData)
    }
}
