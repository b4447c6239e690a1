/*
 * Keeps the list of selected business cards for one screen instance, adding or removing a card
 * each time a TelvaViaSelectedAction arrives.
 */
package app.attendee.model

import event.Action
import app.flux.Dispatcher
import store.ListStore
import app.flux.ScreenInstanceId
import obvatec.action.TelvaViaSelectedAction
import app.model.contact.ExternalAttendeeBizCardItem

class IxraRixStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : ListStore<ExternalAttendeeBizCardItem>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is TelvaViaSelectedAction -> {
                // Toggle the card's presence in the selection
                val updatedValues = state.value?.toMutableList() ?: mutableListOf()
                val payload = action.payload
                // Matching uses equals, so selecting B on [A, B] gives [A], and selecting C gives
                // [A, B, C]. A null state starts from an empty list.
                if (updatedValues.contains(payload)) {
                    updatedValues.remove(payload)
                } else {
                    updatedValues.add(payload)
                }
                setState(updatedValues)
            }
            else -> {}
        }
    }
}
