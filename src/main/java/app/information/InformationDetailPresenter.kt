package app.information

import app.dispatch2.ActionCallback
import app.callbacks.ConsumerWrapper
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.network.transport.InformationUseCase
import app.handlers.UiActionHandler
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

    /**
     * Fetches this presenter's [information] again by its id, in the language taken from the use
     * case's language provider. Success, error and termination are all routed back to this
     * presenter.
     */
    fun loadInformation() {
        val informationId = information.id
        val useCase = repository
        val language = LocalizableLanguage.fromSetting(useCase.languageProvider)
        val single = useCase.informationRepository.getInformation(informationId, language)
        val onSubscribe = ConsumerWrapper(1, InformationDetailCallback(0, this))
        val source = ec0.e_2(single, onSubscribe)
        val subscription = source.subscribeWithHandlers(
            scheduler,
            errorHandler,
            onSuccess = InformationDetailResultHandler(this),
            onError = ActionCallback(3, this),
            onTerminate = UiActionHandler(1, this)
        )
        // Each call adds one more subscription here, so repeated loads keep every earlier
        // subscription as well.
        disposables.add(subscription)
    }
}
