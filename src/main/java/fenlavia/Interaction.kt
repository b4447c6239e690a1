/*
 * Sealed set of user interactions with this screen, split into list-item clicks and dialog
 * responses. Each case is a `data object`, so it has one instance and a readable `toString`.
 */
package fenlavia

sealed class Interaction {
    // ItemInteraction
    sealed class ItemInteraction : Interaction() {
        data object OnManualItemClicked : ItemInteraction()
        data object OnTakePictureItemClicked : ItemInteraction()
        data object OnUploadPictureItemClicked : ItemInteraction()
    }

    // DialogInteraction
    sealed class DialogInteraction : Interaction() {
        data object OnUnsentScannedTelvaViaExistsDialogOkButtonClicked : DialogInteraction()
        data object OnCanceled : DialogInteraction()
    }
}
