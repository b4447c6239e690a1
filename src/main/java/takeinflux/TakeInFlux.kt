package takeinflux

import event.Action
import screeninstance.Dispatcher

/** The take-in action creators under the names the QR code scanner injects them by. */
typealias TakeInFromUrlActionCreator = ecard.takein.TakeInFromUrlActionCreator

typealias InitializeShowMyQRCodeButtonActionCreator = ecard.takein.InitializeShowMyQRCodeButtonActionCreator

/** Turns the camera screen's controls on or off while a scanned URL is taken in. */
data class AllControlEnabledAction(val enabled: Boolean) : Action

/** Dispatches [AllControlEnabledAction]s to the camera screen's stores. */
class AllControlEnabledActionCreator(val dispatcher: Dispatcher) {
    operator fun invoke(action: AllControlEnabledAction) = dispatcher.dispatch(action)
}
