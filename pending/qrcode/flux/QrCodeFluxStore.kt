package qrcode.flux

import com.welrerio.flux.core.Dispatcher
import com.welrerio.flux.core.FluxStore
import com.welrerio.flux.core.ScreenInstanceId
import com.welrerio.flux.core.action.Action
import com.welrerio.flux.core.action.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload

class QrCodeFluxStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<QrCodeState>(dispatcher, screenInstanceId) {

    @Suppress("NestedBlockDepth")
    override fun onAction(action: Action) {
        when (action) {
            is InitializeQrCodeAction -> reduceValue(action)
            is ErrorAction -> {
                // Error actions from other creators are ignored, so only failures of QR
                // initialization change this screen's state.
                if (action.payload.from is InitializeQrCodeActionCreator) {
                    // Forbidden and network errors get their own states; every other API error
                    // payload becomes the generic error.
                    when (action.payload) {
                        is ApiErrorPayload.ForbiddenError -> setState(QrCodeState.QrCodeForbidden)
                        is ApiErrorPayload.NetworkError -> setState(QrCodeState.QrCodeNetworkError)
                        else -> setState(QrCodeState.QrCodeGenericError)
                    }
                }
            }
            else -> Unit
        }
    }
}
