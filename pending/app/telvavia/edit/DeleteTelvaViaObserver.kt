package app.telvavia.edit

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.apierror.ApiErrorMessageHandler
import app.apierror.ForceLogoutHandler
import app.apiobserver.ApiObserver
import com.welrerio.R
import kotlinx.coroutines.launch

class DeleteTelvaViaObserver(
    private val presenter: ElbeNiaPresenter,
    private val telvaViaId: String,
    apiErrorMessageHandler: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
) : ApiObserver<Any>(apiErrorMessageHandler, forceLogoutHandler, 0) {
    override fun onComplete() {
        presenter.activity.finishEditing(telvaViaId)
    }

    /**
     * A missing card is treated as already deleted: the cache is cleared, then editing finishes.
     * The true is returned at once, before the launched work runs.
     */
    override fun onNotFound() =
        with(presenter) {
            activity.lifecycleScope.launch {
                telvaViaUseCase.deleteCachedTelvaVia(this@DeleteTelvaViaObserver.telvaViaId)
                activity.finishEditing(this@DeleteTelvaViaObserver.telvaViaId)
            }
            true
        }

    /**
     * Any other error shows the 403 text and closes the screen, whatever the actual cause.
     */
    override fun onError(): Boolean =
        with(presenter.activity) {
            Toast
                .makeText(
                    this,
                    R.string.common_api_403_error_text,
                    Toast.LENGTH_LONG,
                ).show()
            closeScreen()
            true
        }
}
