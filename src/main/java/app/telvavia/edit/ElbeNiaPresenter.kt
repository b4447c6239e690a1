/*
 * Loads one card into the edit screen and saves edits to it. loadTelvaVia fetches the card and
 * sets the editing mode from its status. It then stores an editing copy and a separate original
 * copy in editingState and shows or hides the activity's views. Each kind of API failure maps to
 * an error state or view on the activity. saveTelvaVia sends the card and hands the outcome to
 * ValidatedTelvaViaObserver. Both methods register their subscriptions with disposables.
 */
package app.telvavia.edit

import android.view.View
import app.analytics.event.ActionDispatcher
import app.apierror.ApiErrorMessageHandler
import app.apierror.ForceLogoutHandler
import app.apiobserver.ApiObserver
import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.graphics.color.EditMode
import app.graphics.color.EditingState
import app.ui.callbacks2.TelvaViaUseCase
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity

class ElbeNiaPresenter(
    val activity: ElbeNiaActivity,
    val editingState: EditingState,
    val telvaViaUseCase: TelvaViaUseCase,
    private val apiErrorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    private val actionDispatcher: ActionDispatcher,
) {
    /**
     * Set by loadTelvaVia before its request starts, so it stays null until the first load; only
     * this class can change it.
     */
    var telvaViaId: String? = null
        private set
    private val disposables = IntPriorityQueue()

    fun loadTelvaVia(telvaViaId: String) {
        this.telvaViaId = telvaViaId
        val single = telvaViaUseCase.getTelvaVia(telvaViaId)
        val disposable =
            single
                .observeOnMain()
                .doOnSubscribe {
                    // Progress shows when the request is subscribed and hides on dispose, as well
                    // as in the error and finally handlers below.
                    activity.showProgress()
                }.doOnDispose {
                    activity.hideProgress()
                }.subscribeWith(
                    object : ApiObserver<TelvaVia>(apiErrorMessageHandler, forceLogoutHandler, 1) {
                        override fun onSuccess(value: TelvaVia) {
                            // An available or unreadable card opens in ALL mode. Any other card
                            // gets FOR_INPUTTING, which below hides the header action and shows
                            // the non-visible edit message.
                            editingState.mode =
                                if (value.isAvailable() || value.isUnreadable()) EditMode.ALL else EditMode.FOR_INPUTTING
                            val editingTelvaVia = EditingTelvaVia.from(value)
                            editingState.editingCard = editingTelvaVia
                            // originalCard gets its own deepCopy rather than the same reference
                            // as editingCard.
                            editingState.originalCard = editingTelvaVia.deepCopy()
                            editingState.view.bindTelvaVia(editingTelvaVia)

                            // The normal edit label is shown only in ALL mode.
                            activity.binding.normalCardEditLabel.visibility =
                                if (editingState.mode == EditMode.ALL) View.VISIBLE else View.GONE

                            activity.refreshViews(delay = true)
                            activity.bindFields()
                            activity.binding.layoutEditContainer.visibility = View.VISIBLE
                            if (editingState.mode == EditMode.FOR_INPUTTING) {
                                activity.binding.commonEditHeaderBar.headerActionView.visibility = View.GONE
                                activity.binding.nonVisibleEditMessageContainer.visibility = View.VISIBLE
                            }
                        }

                        override fun onApiError(it: ApiError): Boolean {
                            activity.hideProgress()
                            // A 500 or 503 returns true without calling super, so the base
                            // ApiObserver handling is skipped; every other status goes to super.
                            return when (it.statusCode) {
                                500,
                                503,
                                -> true

                                else -> super.onApiError(it)
                            }
                        }

                        override fun onError(): Boolean {
                            activity.hideProgress()
                            return true
                        }

                        override fun onNetworkError() {
                            // The retry button calls refreshViews, not loadTelvaVia.
                            activity.errorState = ElbeNiaActivity.ErrorState.NETWORK_ERROR
                            with(activity.binding) {
                                messageView.visibility = View.VISIBLE
                                messageView.setOnButtonClick { activity.refreshViews() }
                            }
                        }

                        // Unlike the network case, this shows errorMessageView and sets up no
                        // retry button.
                        override fun onNotFound(): Boolean {
                            with(activity) {
                                errorState = ElbeNiaActivity.ErrorState.NOT_FOUND_ERROR
                                binding.errorMessageView.visibility = View.VISIBLE
                            }
                            return true
                        }

                        override fun onFinally() {
                            activity.hideProgress()
                        }
                    },
                )
        // Kept in disposables together with the save subscriptions.
        disposables.register(disposable)
    }

    /** Sends the checked card (PATCH bizCards/{id}); once it is saved, the observer ends editing. */
    fun saveTelvaVia(editingTelvaVia: EditingTelvaVia) {
        // ignoreElement drops the returned card, so the Maybe only completes empty or fails. A
        // successful save therefore reaches the observer's onComplete, not onSuccess.
        disposables.register(
            telvaViaUseCase.bizCardsApi.updateTelvaViaRx(editingTelvaVia.id, editingTelvaVia)
                .ignoreElement().toMaybe<TelvaVia>().observeOnMain()
                .subscribeWith(ValidatedTelvaViaObserver(this, editingTelvaVia, apiErrorMessageHandler, forceLogoutHandler)),
        )
    }
}
