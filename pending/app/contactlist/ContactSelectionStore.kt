package app.contactlist

import event.Action
import app.contactselection.ContactSelectedAction
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import com.welrerio.domain.entity.ContactId

internal class ContactSelectionStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ContactId?>(dispatcher, screenInstanceId) {
    /**
     * Only ContactSelectedAction changes the selected contact. All other actions are ignored.
     */
    override fun onAction(action: Action) {
        if (action is ContactSelectedAction) {
            select(action)
        }
    }
}
