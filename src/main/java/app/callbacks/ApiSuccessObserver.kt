/*
 * Applies the same lambda wiring as the value observer, but to a Unit stream that only completes.
 * Completion runs onComplete, and each error handler defers to its lambda only after the
 * superclass returns false.
 */
package app.callbacks

import app.observer.ApiObserver
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error

class ApiSuccessObserver(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    private val onComplete: () -> Unit,
    private val onApiError: (ApiError?) -> Boolean,
    private val onEachApiError: (Int, Error) -> Boolean,
    private val fallback: (() -> Unit)?
) : ApiObserver<Unit>(errorMessageHandler, forceLogoutHandler, 0) {

    override fun onCompleted() {
        onComplete.invoke()
    }

    /**
     * This short-circuits: once the superclass returns true, onApiError is never called for that
     * error.
     */
    override fun handleApiError(error: ApiError): Boolean {
        return if (super.handleApiError(error)) true else onApiError(error)
    }

    override fun handleEachApiError(errorCode: Int, error: Error): Boolean =
        if (super.handleEachApiError(errorCode, error)) true else onEachApiError(errorCode, error)

    override fun onFallback() {
        // Without a fallback, the superclass fallback runs.
        val callback = this.fallback
        when (callback) {
            null -> super.onFallback()
            else -> callback()
        }
    }
}
