package progress

import androidx.fragment.app.Fragment
import app.ui.common.ProgressDialogController

/** Shows and hides the progress dialog over [fragment] while it waits for a request. */
class ProgressViewModel(private val fragment: Fragment) {
    private val controller by lazy { ProgressDialogController(fragment.requireContext(), fragment) }

    fun showProgress() = controller.showIfStarted()

    fun hideProgress() = controller.dismissIfStarted()
}
