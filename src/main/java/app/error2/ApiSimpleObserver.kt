package app.error2

import com.welrerio.domain.entity.Error
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * A MaybeObserver whose errors are routed by ApiErrorHandler. A subclass claims 401 items with
 * [onAuthError] and 403 responses with [onForbiddenError]; what it leaves unclaimed gets the
 * default handling.
 */
abstract class ApiSimpleObserver<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForcedSignOutListener
) : ApiErrorHandler(errorMessageHandler, forceLogoutHandler), io.reactivex.MaybeObserver<T> {

    override fun onSubscribe(d: Disposable) {
        setDisposable(d)
    }

    /** True when the subclass has handled a 401 error item itself. */
    open fun onAuthError(): Boolean = false

    /** True when the subclass has handled a 403 response itself. */
    open fun onForbiddenError(): Boolean = false

    override fun isForbiddenHandled(): Boolean = onForbiddenError()

    override fun handleErrorItem(statusCode: Int, apiErrorItem: Error): Boolean =
        (statusCode == HTTP_UNAUTHORIZED && onAuthError()) ||
            super.handleErrorItem(statusCode, apiErrorItem)
}
