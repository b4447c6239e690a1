package fenlavia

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
     * Item clicks dispatch an action and then report a navigation result. Dialog interactions only
     * dispatch, with no result reported.
     */
    fun execute(interaction: Interaction) {
        when (interaction) {
            is Interaction.ItemInteraction -> {
                when (interaction) {
                    Interaction.ItemInteraction.OnManualItemClicked -> {
                        dispatcher.dispatch(ScreenAction.ButtonAction.OnManualClicked)

                        effectSink.onResult(ManualRegistrationNavigation(null))
                    }
                    Interaction.ItemInteraction.OnTakePictureItemClicked -> {
                        // The existence check runs inside the launched coroutine, so the action
                        // and the result are delivered after execute has already returned.
                        coroutineScope.launch {
                            val scannedTelvaViaExists = telvaViaExistsChecker.fetchDraftDetail()

                            dispatcher.dispatch(
                                ScreenAction.ButtonAction.OnTakePictureClicked(
                                    scannedTelvaViaExists
                                )
                            )

                            // This result is reported whether or not a scanned card exists.
                            // Blocking navigation with the dialog is decided from the dispatched
                            // flag instead.
                            effectSink.onResult(TakePictureNavigation(null))
                        }
                    }
                    Interaction.ItemInteraction.OnUploadPictureItemClicked -> {
                        coroutineScope.launch {
                            val scannedTelvaViaExists = telvaViaExistsChecker.fetchDraftDetail()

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

            is Interaction.DialogInteraction -> {
                when (interaction) {
                    // Closing or confirming the dialog needs no existence check, only a store
                    // update.
                    Interaction.DialogInteraction.OnCanceled -> {
                        dispatcher.dispatch(ScreenAction.DialogAction.OnCanceled)
                    }
                    Interaction.DialogInteraction.OnUnsentScannedTelvaViaExistsDialogOkButtonClicked -> {
                        dispatcher.dispatch(ScreenAction.DialogAction.OnUnsentScannedTelvaViaExistsDialogOkButtonClicked)
                    }
                }
            }
        }
    }
}
