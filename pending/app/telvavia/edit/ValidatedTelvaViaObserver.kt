package app.telvavia.edit

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.apierror.ApiErrorMessageHandler
import app.apierror.ForceLogoutHandler
import app.error2.ApiSimpleObserver
import com.welrerio.R
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.EditingTelvaVia
import kotlinx.coroutines.launch

/**
 * On success, shows the validated card. On completion, clears the cached card and then finishes
 * editing.
 */
class ValidatedTelvaViaObserver(
    private val presenter: ElbeNiaPresenter,
    private val editingTelvaVia: EditingTelvaVia,
    apiErrorMessageHandler: ApiErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
) : ApiSimpleObserver<TelvaVia>(apiErrorMessageHandler, forceLogoutHandler) {
    override fun onSuccess(validateTelvaVia: TelvaVia) {
        presenter.activity.showValidatedTelvaVia(validateTelvaVia)
    }

    override fun onComplete() {
        with(presenter) {
            // This runs in lifecycleScope, so finishEditing runs only after deleteCachedTelvaVia
            // returns. If the activity's lifecycle ends first, both are cancelled.
            activity.lifecycleScope.launch {
                val telvaViaId = editingTelvaVia.id
                telvaViaUseCase.deleteCachedTelvaVia(telvaViaId)
                activity.finishEditing(telvaViaId)
            }
        }
    }

    /**
     * Auth errors and forbidden errors show the same 403 text and both report themselves as
     * handled.
     */
    override fun onAuthError(): Boolean {
        Toast
            .makeText(
                presenter.activity,
                R.string.common_api_403_error_text,
                Toast.LENGTH_LONG,
            ).show()
        return true
    }

    override fun onForbiddenError(): Boolean {
        Toast
            .makeText(
                presenter.activity,
                R.string.common_api_403_error_text,
                Toast.LENGTH_LONG,
            ).show()
        return true
    }
}
