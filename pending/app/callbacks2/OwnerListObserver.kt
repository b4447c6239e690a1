/*
 * Observes a request that yields a list of user items and passes a successful list straight to
 * [callback]. On start, on retry and on any API error, it points the retry button of the
 * activity's adapter, reached through [presenter], at the activity presenter's onRetryButtonClick,
 * so that tapping retry reruns the load. Status 500 and 503 stop there; other errors go on to
 * ApiObserver's default handling.
 */
package app.callbacks2

import app.apiobserver.ApiObserver
import app.apierror.ApiErrorMessageHandler
import app.apierror.ForceLogoutHandler
import com.welrerio.domain.entity.ApiError
import app.navigation2.UserListItem

class OwnerListObserver(
    val callback: (List<UserListItem>) -> Unit,
    val presenter: ItemMapper,
    apiErrorMessageHandler: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler
) : ApiObserver<List<UserListItem>>(apiErrorMessageHandler, forceLogoutHandler, 1) {

    override fun onSuccess(
        value: List<UserListItem>
    ) {
        callback.invoke(value)
    }

    override fun onApiError(
        error: ApiError
    ): Boolean {
        val pres = presenter
        val adapter = pres.activity.adapter
        adapter.setOnRetryButtonClick(pres.activity.presenter::onRetryButtonClick)
        val statusCode = error.statusCode
        // 500 and 503 are treated as handled once the retry row is shown.
        return if (statusCode == 500 || statusCode == 503) {
            true
        } else {
            super.onApiError(error)
        }
    }

    override fun onStarted() {
        val pres = presenter
        val adapter = pres.activity.adapter
        // Unlike onRetry and onApiError, the start path uses the WithOptions variant of the
        // setter.
        adapter.setOnRetryButtonClickWithOptions(pres.activity.presenter::onRetryButtonClick)
    }

    override fun onRetry() {
        val pres = presenter
        val adapter = pres.activity.adapter
        adapter.setOnRetryButtonClick(pres.activity.presenter::onRetryButtonClick)
    }
}
