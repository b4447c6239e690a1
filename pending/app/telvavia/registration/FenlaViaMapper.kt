package app.telvavia.registration

import telvavia.registration.FenlaViaUiState

object FenlaViaMapper {
    fun map(uiState: FenlaViaUiState): FenlaViaViewProperty {
        val dialogState =
            when (val dialog = uiState.dialog) {
                is FenlaViaUiState.Dialog.Shown -> {
                    // Neither when has an else branch, so any new dialog state or dialog type in
                    // the UI state must be mapped here before this compiles.
                    when (dialog.type) {
                        FenlaViaUiState.DialogType.UnsentScannedTelvaViaExistsError -> {
                            FenlaViaViewProperty.DialogState.Shown(
                                FenlaViaViewProperty.TelvaViaError.UnsentScannedTelvaViaExistsError,
                            )
                        }
                    }
                }

                FenlaViaUiState.Dialog.Hidden -> {
                    FenlaViaViewProperty.DialogState.Hidden
                }
            }

        return FenlaViaViewProperty(
            dialog = dialogState,
        )
    }
}
