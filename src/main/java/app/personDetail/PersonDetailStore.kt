/*
 * Holds the ReturnableResult for the person detail screen. ReceiveDialogAction values are reduced
 * into it, while an API error raised by ShowReceiveDialogActionCreator is recorded to Crashlytics
 * and sets the value to Pending.
 */
package app.personDetail

import apierror.ErrorAction
import event.Action
import app.persondetail.ReturnableResult
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.UnexpectedApiErrorException

class PersonDetailStore(
    dispatcher: Dispatcher,
    scopeId: ScreenInstanceId
) : FluxStore<ReturnableResult>(dispatcher, scopeId) {

    override fun handleAction(action: Action) {
        if (action is ReceiveDialogAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            val payload = action.payload
            // Only errors from the receive dialog creator are handled here; errors from other
            // creators leave the value unchanged.
            if (payload.from is ShowReceiveDialogActionCreator) {
                val e = UnexpectedApiErrorException(payload)
                // runCatching keeps a Crashlytics failure from skipping the Pending assignment
                // below.
                runCatching {
                    Firebase.crashlytics.apply {
                        recordException(e)
                    }
                    e.toString()
                }
                value = ReturnableResult.Pending
            }
        }
    }
}
