/*
 * Hand-built two-argument suspend function: invoke calls create to get a fresh copy holding the
 * LoginUIModel, then runs invokeSuspend on it, which sends that model to the view model as an
 * AuthenticateUIData action. The suppression allows extending the internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorvano.gtauth.login.ui.model

import app.login.LoginUIModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class LoginUserSuspendLambda(
    private val viewModel: LoginViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<LoginUIModel, Continuation<Unit>, Any?> {

    /**
     * Null until create sets it, so invokeSuspend works only on a created copy.
     */
    private var uiModel: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val authenticateUserSlambda =
            LoginUserSuspendLambda(viewModel, completion = completion as Continuation<Any?>)
        authenticateUserSlambda.uiModel = value
        return authenticateUserSlambda as Continuation<Unit>
    }

    override fun invoke(p1: LoginUIModel, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LoginUserSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val uiModel = uiModel as LoginUIModel
        viewModel.sendAction(LoginReduceAction.AuthenticateUIData(uiModel))
        return Unit
    }
}
