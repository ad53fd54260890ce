/*
 * Wraps loaded home data in a Loaded reduce action and hands it to the view model.
 */
package com.dorvano.gthome.ui

import home.model2.HomeUIModel

class FetchHomeDataCoroutine(private val model: HomeViewModel) : suspend (HomeUIModel) -> Unit {
    override suspend fun invoke(homeData: HomeUIModel) {
        val loaded = HomeReduceAction.Loaded(homeData)
        model.sendAction(loaded)
    }
}
