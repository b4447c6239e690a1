package app.observer

import app.error2.ApiErrorHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import io.reactivex.CompletableObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Observes one API call (an Observable, Single or Completable) and routes its failure through
 * ApiErrorHandler. A value reaches [onSuccess], [onValue] and [onResult] in turn, so a subclass
 * overrides whichever of them it names; completion reaches [onCompleted].
 *
 * The hooks [onApiError], [handleEachApiError], [onFallback] (or [onNetworkError]), [onForbidden],
 * [onNotFound] and [onError] stand for the handler's handleApiError, handleErrorItem,
 * showNetworkError, isForbiddenHandled, isNotFoundHandled and showUnknownError: each runs the
 * handler's own handling unless a subclass overrides it. [onFinally] runs once the call has ended.
 * [kind] is 1 for calls that deliver a value and 0 for those that only complete.
 */
abstract class ApiObserver<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    val kind: Int,
) : ApiErrorHandler(errorMessageHandler, forceLogoutHandler), Observer<T>, SingleObserver<T>, CompletableObserver {

    override fun onError(e: Throwable) {
        super<ApiErrorHandler>.onError(e)
        onFinally()
    }

    override fun onSubscribe(d: Disposable) {
        setDisposable(d)
    }

    override fun onNext(t: T) {
        streaming = true
        onSuccess(t)
    }

    override fun onSuccess(t: T) {
        onValue(t)
        // A Single ends with its value; an Observable ends at onComplete.
        if (!streaming) onFinally()
    }

    private var streaming = false

    open fun onValue(value: T) {
        onResult(value)
    }

    open fun onResult(value: T) {}

    override fun onComplete() {
        onCompleted()
        onFinally()
    }

    /** Runs once the call has ended, by its value, its completion or its error. */
    open fun onFinally() {}

    open fun onCompleted() {}

    override fun handleApiError(apiError: ApiError): Boolean = onApiError(apiError)

    open fun onApiError(apiError: ApiError): Boolean = super.handleApiError(apiError)

    override fun handleErrorItem(statusCode: Int, apiErrorItem: Error): Boolean =
        handleEachApiError(statusCode, apiErrorItem)

    open fun handleEachApiError(errorCode: Int, error: Error): Boolean = super.handleErrorItem(errorCode, error)

    override fun showNetworkError() {
        onFallback()
    }

    open fun onFallback() {
        onNetworkError()
    }

    /** The handler's network error message, unless a subclass shows its own. */
    open fun onNetworkError() {
        super.showNetworkError()
    }

    override fun isNotFoundHandled(): Boolean = onNotFound()

    open fun onNotFound(): Boolean = super.isNotFoundHandled()

    override fun showUnknownError() {
        if (!onError()) super.showUnknownError()
    }

    /** Whether the observer handled an unknown error itself; false shows the handler's message. */
    open fun onError(): Boolean = false

    override fun isForbiddenHandled(): Boolean = onForbidden()

    open fun onForbidden(): Boolean = super.isForbiddenHandled()

    /** A search observer re-runs its search here; others do nothing. */
    open fun retrySearch() {}

    /** Whether the observer retried the call itself; false unless a subclass retries. */
    open fun onRetry(): Boolean = false
}
