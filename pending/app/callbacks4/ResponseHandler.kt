package app.callbacks4

import app.observer.ApiObserver
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler

class ResponseHandler(
    application: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    val successCallback: (Any) -> Unit,
    val shouldRetry: () -> Boolean,
    val isRetryableError: (ApiError) -> Boolean,
    val onFallback: (Int, Error) -> Boolean,
    val errorHandler: (() -> Unit)?,
) : ApiObserver<Any>(application, forceLogoutHandler, 1) {

    override fun onSuccess(value: Any) {
        successCallback(value)
    }

    override fun handleApiError(apiError: ApiError): Boolean {
        // A 503 counts as handled when shouldRetry agrees, before the base handler sees it.
        if (apiError.statusCode == 503 && shouldRetry()) {
            return true
        }
        if (super.handleApiError(apiError)) {
            return true
        }
        // Only errors the base handler leaves unhandled reach isRetryableError.
        return isRetryableError(apiError)
    }

    override fun handleErrorItem(i: Int, error: Error): Boolean {
        if (super.handleErrorItem(i, error)) {
            return true
        }
        return onFallback(i, error)
    }

    override fun showNetworkError() {
        // The local copy lets the nullable property be smart-cast for the call.
        val errorHandler = errorHandler
        if (errorHandler != null) {
            errorHandler()
        } else {
            super.showNetworkError()
        }
    }
}
