package takeinflux

import com.welrerio.legacy.presentation.capture.camera.TakeInFromUrlViewState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** The "show my QR code" button was tapped on the QR code scanner. */
object ShowMyQRCodeAction : Action

/** A request to move the scanner to another view; it is handed to the first caller only. */
class TakeInFromUrlViewRequest(private val view: TakeInFromUrlViewState) {
    private var handled = false

    operator fun invoke(block: (TakeInFromUrlViewState) -> Unit) {
        if (handled) return
        handled = true
        block(view)
    }
}

/** Turns the scanner's "show my QR code" taps into a request to open the user's own QR code. */
class ShowMyQRCodeButtonStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<TakeInFromUrlViewRequest>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action == ShowMyQRCodeAction) {
            setValue(TakeInFromUrlViewRequest(TakeInFromUrlViewState.MY_QR_CODE))
        }
    }
}
