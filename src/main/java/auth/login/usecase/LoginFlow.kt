/*
 * Turns an upstream flow of untyped API results into LoginUIModel results by passing each one
 * through the use case's loginMapper as it is collected.
 */
package auth.login.usecase

import app.login.LoginUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class LoginFlow(private val upstream: Flow<ApiResult<Any?>>, val useCase: LoginUseCase) : Flow<ApiResult<out LoginUIModel>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<out LoginUIModel>>) {
        val c = LoginCollector(collector, useCase)
        upstream.collect(c)
    }

    private class LoginCollector(private val collector: FlowCollector<ApiResult<LoginUIModel>>, private val useCase: LoginUseCase) : FlowCollector<ApiResult<Any?>> {

        /**
         * Emitting downstream suspends until that collector returns, so mapped results keep
         * upstream order, one at a time.
         */
        override suspend fun emit(value: ApiResult<Any?>) {
            val collection = useCase.loginMapper.mapResult(value)
            collector.emit(collection as ApiResult<LoginUIModel>)
        }

    }

}
