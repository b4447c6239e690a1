package app.solberex

import android.widget.Toast
import app.ui.ApiObserver
import app.error.ApiErrorMessageHandler
import app.error.ForceLogoutHandler
import com.welrerio.R

/**
 * Search observer that shows a toast on 403 and retries by re-applying the same query to the view.
 */
class SearchErrorCallback(
    private val presenter: SolbeRexPresenter,
    private val query: String,
    errorHandler: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
) : ApiObserver<Any>(errorHandler, forceLogoutHandler, 0) {

    override fun onForbidden(): Boolean {
        Toast.makeText(presenter.view, R.string.common_api_403_error_text, Toast.LENGTH_LONG).show()

        return true
    }

    override fun retrySearch() {
        // Setting searchQuery again re-runs the search for the stored query.
        presenter.view.searchQuery = query
    }

    override fun onRetry(): Boolean {
        presenter.view.searchQuery = query
        return true
    }
}
