/*
 * Runs a network call on the view model scope and routes its first ApiResult to callbacks or to
 * flows the screen observes. Errors become ErrorState values carrying a retry closure that
 * reissues the same call. Auth failures and forced restarts become RedirectTarget values, and
 * successes go to onCollect. When the caller asks for it, the loading flag is raised before the
 * call and lowered after it.
 */
package app.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.Logger
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.response.ApiResult
import network.response.ApiResult.AuthError
import network.response.ApiResult.ErrorResult
import network.response.ApiResult.ForceRestart
import network.response.ApiResult.Ignored
import network.response.ApiResult.SuccessResult
import network.response.ApiResult.UnknownResult
import result.model.ErrorMessage
import common.ErrorState
import timber.log.Timber

open class BaseViewModel() : ViewModel() {

    /**
     * Holds the latest error to show, or null; error states posted here carry a redirect that
     * retries the call.
     */
    val resultState = MutableStateFlow<ErrorState?>(null)
    val redirect = MutableStateFlow<RedirectTarget?>(null)
    val loadingState = MutableStateFlow<Boolean?>(null)

    @Inject
    lateinit var analyticsHelper: Logger

    /** False until the components set analyticsHelper (a view model built without them). */
    val isAnalyticsHelperSet get() = ::analyticsHelper.isInitialized

    /**
     * Returns the launched job; when onError is given, it replaces resultState and onErrorShown
     * for error results and for thrown exceptions.
     */
    fun makeCall(dispatcher : CoroutineContext,
                 showLoadingFlag: Boolean = false,
                 call: suspend () -> Flow<ApiResult<Any?>>,
                 onErrorShown: ((ErrorState?) -> Unit)? = null,
                 onError: ((ErrorState?) -> Unit)? = null,
                 onCollect: (suspend (Any?) -> Unit)? = null
    ): Job{
        // repeats the same call; handed to error states so they can retry
        val recallInterface : () -> Job = {makeCall(dispatcher,showLoadingFlag,call,onErrorShown,onError,onCollect)}
        return viewModelScope.launch(dispatcher) {
            if (showLoadingFlag) {
                loadingState.value = true
            }
            try {

                // Only the first emitted value is used; an empty flow throws
                // NoSuchElementException, which the generic catch turns into an ErrorState.
                val res: ApiResult<Any?> = call().first()

                when (res) {

                    //fallback result state on some response failure
                    is ErrorResult -> {
                        if (onError != null) {
                            onError(res.result)
                        } else {
                            val errorState: ErrorState? = res.result
                            // A null error result leaves resultState set to null, with no retry
                            // attached.
                            errorState?.redirect = recallInterface
                            resultState.value = errorState
                            onErrorShown?.invoke(res.result)
                        }
                    }
                    is UnknownResult -> {
                        // A message such as "timeout" becomes ErrorState(ErrorMessage("timeout"));
                        // a null message gives the default ErrorState().
                        val resultError = res.message?.let { ErrorState(ErrorMessage(it)) } ?: ErrorState()
                        if (onError != null) {
                            onError(resultError)
                        } else {
                            resultError.redirect = recallInterface
                            resultState.value = resultError
                            onErrorShown?.invoke(resultError)
                        }
                    }

                    is ForceRestart -> {
                        redirect.value = RedirectTarget.REDIRECT_HOME
                    }
                    is AuthError -> {
                        redirect.value = RedirectTarget.REDIRECT_LOGIN
                    }
                    is SuccessResult -> onCollect?.invoke(res.data)
                    is Ignored -> Unit
                }
            } catch (e: CancellationException) {
                // Cancellation is only logged, so no error state is posted when the scope is
                // cancelled.
                Timber.e(e)
            } catch (e: Exception) {
                Timber.e(e)
                val res = ErrorState(ErrorMessage(e.localizedMessage))
                res.redirect = recallInterface
                if (onError != null) {
                    onError(res)
                }else {
                    resultState.value = res
                    onErrorShown?.invoke(res)
                }
            }
            // Reached after the try block or after either catch, so caught failures also clear the
            // loading flag.
            if (showLoadingFlag) {
                loadingState.value = false
            }

        }

    }


}
