package qrcode.flux

import com.welrerio.flux.core.action.PayloadAction

/**
 * Dispatched by InitializeQrCodeActionCreator; QrCodeFluxStore passes it to onPayloadAction.
 */
data class InitializeQrCodeAction(override val payload: QrCodeState) : PayloadAction<QrCodeState>
