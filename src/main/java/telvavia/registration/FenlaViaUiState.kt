/*
 * UI state whose dialog is either hidden or shown with one type.
 */
package telvavia.registration

data class FenlaViaUiState(
    val dialog: Dialog,
) {
    sealed class Dialog {
        data object Hidden : Dialog()

        data class Shown(val type: DialogType) : Dialog()
    }

    sealed class DialogType {
        data object UnsentScannedTelvaViaExistsError : DialogType()
    }
}
