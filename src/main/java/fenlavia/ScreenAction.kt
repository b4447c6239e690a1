/*
 * Actions dispatched to `FenlaViaStore`. Picture actions carry whether a scanned draft already
 * exists; dialog actions close the unsent-draft dialog.
 */
package fenlavia

import flux.Action

sealed class ScreenAction : Action {
    // Button
    sealed class ButtonAction : ScreenAction() {
        data object OnManualClicked : ButtonAction()
        /**
         * `true` makes the store show the error dialog instead of emitting a navigation effect.
         */
        data class OnTakePictureClicked(
            val scannedTelvaViaExists: Boolean
        ) : ButtonAction()

        data class OnUploadPictureClicked(
            val scannedTelvaViaExists: Boolean
        ) : ButtonAction()
    }

    // Dialog
    sealed class DialogAction : ScreenAction() {
        data object OnUnsentScannedTelvaViaExistsDialogOkButtonClicked : DialogAction()
        data object OnCanceled : DialogAction()
    }
}
