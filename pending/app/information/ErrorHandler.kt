package app.information

import com.welrerio.domain.entity.Error
import app.toolbar.setVisible

// Shows the unknown-error view with a retry button and hides the other views.
class ErrorHandler(val presenter: InformationDetailPresenter) : (Int, Error) -> Boolean {

    /**
     * This always returns true. Code and error are not read, so every error gets the same view.
     */
    override fun invoke(code: Int, error: Error): Boolean {
        val activity = presenter.activity
        activity.binding.unknownError.setVisible(true)
        val binding = activity.binding
        // The retry button reloads through the activity's presenter.
        binding.unknownError.setOnButtonClick(activity.presenter::loadInformation)
        activity.binding.progressBar.setVisible(false)
        activity.binding.webView.setVisible(false)
        activity.binding.networkError.setVisible(false)
        return true
    }
}
