package app.message3

import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import app.observer.ApiObserver
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler

class ErrorAwareObserver(
    errorMessageHandler: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    private val onNext: (Any?) -> Unit,
    private val shouldRetry: () -> Boolean,
    private val onErrorHandled: (ApiError) -> Boolean,
    private val onErrorCode: (Int, Error) -> Boolean,
    private val onCancel: (() -> Unit)?
) : ApiObserver<Any>(errorMessageHandler, forceLogoutHandler, 1) {

    override fun onNext(value: Any) = onNext.invoke(value)

    override fun handleApiError(error: ApiError): Boolean {
        // Order matters: a 503 is claimed only when shouldRetry agrees; otherwise the base handler
        // goes first, and onErrorHandled sees only what it declines.
        when {
            // 503 Service Unavailable
            error.statusCode == 503 && shouldRetry.invoke() -> return true
            super.handleApiError(error) -> return true
            else -> return onErrorHandled.invoke(error)
        }
    }

    override fun handleErrorItem(code: Int, error: Error): Boolean {
        when {
            super.handleErrorItem(code, error) -> return true
            else -> return onErrorCode.invoke(code, error)
        }
    }

    override fun showNetworkError() {
        // A non-null onCancel replaces the base network error; only a null one falls back to it.
        onCancel?.invoke() ?: super.showNetworkError()
    }
}
