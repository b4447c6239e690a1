package app.information

import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.network.transport.InformationUseCase
import app.toolbar.setVisible
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.Information
import com.welrerio.feature.information.InformationDetailActivity
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler

class InformationDetailPresenter(
    val activity: InformationDetailActivity,
    val information: Information,
    val repository: InformationUseCase,
    val scheduler: ApiErrorMessageHandler,
    val errorHandler: ForceLogoutHandler
) {
    val disposables: IntPriorityQueue = IntPriorityQueue()

    /** The screen this presenter drives (the callbacks of this screen read it under this name). */
    val view: InformationDetailActivity
        get() = activity

    /**
     * Fetches this presenter's [information] again by its id, in the language taken from the use
     * case's language provider. Loading, success and both error views are all routed back to this
     * presenter's activity.
     */
    fun loadInformation() {
        val informationId = information.id
        val useCase = repository
        val language = LocalizableLanguage.fromSetting(useCase.localeSetting)
        val single = useCase.informationApi.getInformation(informationId, language)
        val subscription = single.doOnSubscribe { showLoading() }.subscribeWithHandlers(
            scheduler,
            errorHandler,
            onEachApiError = ErrorHandler(this),
            fallback = ::showNetworkError,
            onNext = ::showInformation
        )
        // Each call adds one more subscription here, so repeated loads keep every earlier
        // subscription as well.
        disposables.add(subscription)
    }

    /** Loading layout: only the progress bar stays visible. */
    private fun showLoading() {
        val binding = activity.binding
        binding.progressBar.setVisible(true)
        binding.webView.setVisible(false)
        binding.unknownError.setVisible(false)
        binding.networkError.setVisible(false)
    }

    /** Shows the network error with a retry action and hides every other state. */
    private fun showNetworkError() {
        val binding = activity.binding
        binding.networkError.setVisible(true)
        binding.networkError.setOnButtonClick(::loadInformation)
        binding.progressBar.setVisible(false)
        binding.unknownError.setVisible(false)
        binding.webView.setVisible(false)
    }

    /** Shows the message's body (HTML) in the web view. */
    private fun showInformation(loaded: Information) {
        val binding = activity.binding
        binding.toolbar.title = loaded.viewTitle
        binding.webView.loadDataWithBaseURL(null, loaded.body, "text/html", "utf-8", null)
        binding.webView.setVisible(true)
        binding.progressBar.setVisible(false)
        binding.unknownError.setVisible(false)
        binding.networkError.setVisible(false)
    }
}
