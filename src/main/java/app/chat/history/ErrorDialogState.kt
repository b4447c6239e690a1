/*
 * An error dialog is hidden or shown, with either a DisplayType or a DialogType.
 */
package app.chat.history

import app.contact.view.DialogType

sealed class ErrorDialogState {
    object Hidden : ErrorDialogState()
    data class Shown(val type: DisplayType) : ErrorDialogState()
    data class WelrerioErrorShown(val dialogType: DialogType) : ErrorDialogState()
}
