/*
 * Turns navigation events from the picture-source screen into flux actions and reports a
 * navigation result to the result listener. The manual choice dispatches and reports at once.
 * Take-picture and upload-picture launch a coroutine on the given scope: it first asks the
 * draft-detail API for a flag, then dispatches the button action carrying that flag, then reports
 * the navigation. Dialog events only dispatch dialog actions. Back does nothing here. Wherever
 * both happen, the action is dispatched before the listener is called.
 */
package fenlavia

import com.welrerio.feature.fenlavia.NavigateEvent
import flux.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ManualRegistrationNavigation
import navigation.TakePictureNavigation
import navigation.UploadPictureNavigation
import app.network.api.DraftDetailApi
import app.network.api.ResultListener

class FenlaViaScreenActionCreator(
    private val dispatcher: ActionDispatcher,
    private val coroutineScope: CoroutineScope,
    private val telvaViaExistsChecker: DraftDetailApi,
    private val effectSink: ResultListener
) {
    /**
     * The `when` covers every case of the sealed event type. A new event subtype therefore has to
     * be handled here before this compiles.
     */
    fun execute(interaction: NavigateEvent) {
        when (interaction) {
            is NavigateEvent.PictureSourceEvent -> {
                when (interaction) {
                    NavigateEvent.PictureSourceEvent.OnManualClicked -> {
                        dispatcher.dispatch(ScreenAction.ButtonAction.OnManualClicked)

                        // The manual path needs no lookup, so dispatch and listener call both run
                        // synchronously on the caller's thread.
                        effectSink.onResult(ManualRegistrationNavigation(null))
                    }
                    NavigateEvent.PictureSourceEvent.OnTakePictureClicked -> {
                        // The lookup runs inside a launched coroutine, so `execute` returns
                        // without waiting for it.
                        coroutineScope.launch {
                            // The result is cast to Boolean. The store treats `true` as "a scanned
                            // draft already exists" and shows the error dialog instead of
                            // navigating.
                            val scannedTelvaViaExists = telvaViaExistsChecker.fetchDraftDetail() as Boolean

                            dispatcher.dispatch(
                                ScreenAction.ButtonAction.OnTakePictureClicked(
                                    scannedTelvaViaExists
                                )
                            )

                            // The listener is called after the dispatch, whatever the flag's
                            // value.
                            effectSink.onResult(TakePictureNavigation(null))
                        }
                    }
                    NavigateEvent.PictureSourceEvent.OnUploadPictureClicked -> {
                        coroutineScope.launch {
                            val scannedTelvaViaExists = telvaViaExistsChecker.fetchDraftDetail() as Boolean

                            dispatcher.dispatch(
                                ScreenAction.ButtonAction.OnUploadPictureClicked(
                                    scannedTelvaViaExists
                                )
                            )

                            effectSink.onResult(UploadPictureNavigation(null))
                        }
                    }
                }
            }

            // Back leaves the screen; the host handles it.
            NavigateEvent.OnBackButtonClicked -> Unit

            is NavigateEvent.DialogEvent -> {
                when (interaction) {
                    // Dismissing the dialog maps to the generic cancel action, which only hides
                    // the dialog in the store.
                    NavigateEvent.DialogEvent.OnDismissRequested -> {
                        dispatcher.dispatch(ScreenAction.DialogAction.OnCanceled)
                    }
                    NavigateEvent.DialogEvent.OnOkButtonClicked -> {
                        dispatcher.dispatch(ScreenAction.DialogAction.OnUnsentScannedTelvaViaExistsDialogOkButtonClicked)
                    }
                }
            }
        }
    }
}
