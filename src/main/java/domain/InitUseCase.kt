/*
 * Builds the init pipeline in three steps: fetch, store on success, then map for the screen.
 */
package domain

import common.apiFlow
import data.repo.InitConfigSuspend
import data.repo.InitRepository
import data.repo.InitSuspend
import extensions.then
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapper.InitResponseMapper

/** GET init: the answer is stored (photo, time zone, feature flags) and mapped for the screen. */
class InitUseCase(private val mapper: InitResponseMapper, private val repository: InitRepository) {
    /**
     * Order matters here: then stores the raw data before mapping, and only for success results,
     * and flowOn runs all three steps on the repository's dispatcher.
     */
    fun getInit() = apiFlow(repository.apiCaller) { InitSuspend(repository)() }
        .then { InitConfigSuspend(repository)(it) }
        .map { mapper.mapResult(it) }
        .flowOn(repository.dispatcher)
}
