/*
 * Sealed hierarchy of the UI events the screen reports: back navigation, dialog confirm or
 * dismiss, and three picture-source choices (take, upload, manual).
 */
package com.welrerio.feature.fenlavia

sealed class NavigateEvent {

    data object OnBackButtonClicked : NavigateEvent()

    sealed class DialogEvent : NavigateEvent(){

        data object OnOkButtonClicked : DialogEvent()

        data object OnDismissRequested : DialogEvent()
    }

    sealed class PictureSourceEvent : NavigateEvent() {

        data object OnTakePictureClicked : PictureSourceEvent()

        data object OnUploadPictureClicked : PictureSourceEvent()

        data object OnManualClicked : PictureSourceEvent()
    }

}
