/*
 * Screen state for one dialog: either hidden, or shown with the error kind it must display.
 */
package app.telvavia.registration

data class FenlaViaViewProperty(
    val dialog: DialogState,
) {
    sealed class DialogState {
        data object Hidden : DialogState()

        data class Shown(
            val type: TelvaViaError,
        ) : DialogState()
    }

    /**
     * ダイアログで表示するエラーの種類
     */
    sealed class TelvaViaError {
        data object UnsentScannedTelvaViaExistsError : TelvaViaError()
    }
}
