package app.contactedit2

import app.contact.viewstate.ContactEditResult
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Holds the result of saving the contact being edited; each save result replaces the last.
 */
class ContactDraftStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: ContactEditResult,
) : BaseViewModel<ContactEditResult, Nothing>(dispatcher, screenInstanceId, initialState) {
    override fun handleAction(action: Action) {
        if (action is ContactSavePayloadAction) setState(action.payload)
    }
}
