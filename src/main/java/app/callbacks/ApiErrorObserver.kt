/*
 * Connects an ApiObserver to caller lambdas, and each value goes to onNext. For a whole API error
 * or a per-code error, the superclass handler is asked first. The matching lambda runs only when
 * the superclass returns false, and its result then becomes the answer.
 */
package app.callbacks

import app.observer.ApiObserver
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error

class ApiErrorObserver<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    private val onNext: (T) -> Unit,
    private val onApiError: (ApiError?) -> Boolean,
    private val onEachApiError: (Int, Error) -> Boolean,
    private val fallback: (() -> Unit)?
) : ApiObserver<T>(errorMessageHandler, forceLogoutHandler, 1) {

    override fun onValue(value: T) {
        onNext.invoke(value)
    }

    override fun handleApiError(error: ApiError): Boolean {
        return if (super.handleApiError(error)) true else onApiError(error)
    }

    override fun handleEachApiError(errorCode: Int, error: Error): Boolean =
        if (super.handleEachApiError(errorCode, error)) true else onEachApiError(errorCode, error)

    override fun onFallback() {
        // A null fallback leaves the superclass fallback in place.
        val callback = fallback
        when (callback) {
            null -> super.onFallback()
            else -> callback()
        }
    }
}
