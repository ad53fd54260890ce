/*
 * Wraps an upstream flow of untyped API results so that collecting it maps each result through the
 * use case's tokenResultMapper and forwards it downstream. Nothing upstream is collected until
 * collect runs.
 */
package auth.login.usecase

import app.login.TokenUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class GetTokenFlow(private val upstream: Flow<ApiResult<Any?>>, private val useCase: GetTokenUseCase) : Flow<ApiResult<out TokenUIModel>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<out TokenUIModel>>) {
        val c = GetTokenCollector(collector, useCase)
        upstream.collect(c)
    }

    /**
     * Takes the outer collector directly because FlowCollector is contravariant, so a collector of
     * ApiResult<out TokenUIModel> fits this parameter.
     */
    private class GetTokenCollector(private val collector: FlowCollector<ApiResult<TokenUIModel>>, private val useCase: GetTokenUseCase) : FlowCollector<ApiResult<Any?>> {

        override suspend fun emit(value: ApiResult<Any?>) {
            val collection = useCase.tokenResultMapper.mapResult(value)
            collector.emit(collection as ApiResult<TokenUIModel>)
        }

    }

}
