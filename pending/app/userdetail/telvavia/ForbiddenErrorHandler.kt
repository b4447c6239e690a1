/*
 * Shows a long toast for a 403, and reloads the view for the stored user id on a 404 or a retry;
 * both overrides return true.
 */
package app.userdetail.telvavia

import android.widget.Toast
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.error2.ApiObserver
import com.welrerio.R

internal class ForbiddenErrorHandler(private val presenter: ApiErrorHandler, private val userId: String, application: ApiErrorMessageHandler, forceLogoutHandler: ForceLogoutHandler) : ApiObserver(application, forceLogoutHandler, 0) {

    override fun isForbiddenHandled(): Boolean {
        Toast.makeText(presenter.view.getContext(), R.string.common_api_403_error_text, Toast.LENGTH_LONG).show()

        return true
    }

    override fun isNotFoundHandled(): Boolean {
        presenter.view.reload(userId)

        return true
    }

    override fun retry() {
        presenter.view.reload(userId)
    }
}
