package qrcode.flux

import exportable.ExportableFileUri

/**
 * Screen states; only QrCodeSuccess carries data: the view texts and the exported image URI.
 */
sealed interface QrCodeState {
    object QrCodeForbidden : QrCodeState

    object QrCodeInitializing : QrCodeState

    object QrCodeNetworkError : QrCodeState

    data class QrCodeSuccess(
        val qrCodeViewProperty: QrCodeViewProperty,
        val exportableFileUri: ExportableFileUri,
    ) : QrCodeState

    object QrCodeGenericError : QrCodeState
}
