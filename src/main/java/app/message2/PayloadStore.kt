/*
 * Keeps the latest ThreadSelection for one screen instance, replacing the stored value with the
 * payload of each ThreadSelectionAction and ignoring other actions.
 */
package app.message2

import event.Action
import app.flux.Dispatcher
import app.flux.ScreenInstanceId
import app.flux.ValueStore
import contactmessage.ThreadSelection

class PayloadStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : ValueStore<ThreadSelection>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is ThreadSelectionAction -> action.payload.also {
                setValue(it)
            }
            else -> {}
        }
    }
}
