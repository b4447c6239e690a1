/*
 * A Flux store that moves to CardSelected when a payload action brings a Tracker.Loaded card, and
 * it remembers that card's id. On CardEditEvent.SaveCompleted it sets CardSelected again for the
 * remembered id.
 */
package virtualcard3

import cardedit.CardEditEvent
import carddetail.DetailState
import state.Tracker
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import event.Action
import event.PayloadAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class VirtualCardStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<DetailState>(dispatcher, screenInstanceId) {

    /**
     * This stays null until the first Loaded payload, and while it is null SaveCompleted changes
     * nothing.
     */
    var currentCardId: VirtualCardId? = null

    override fun handleAction(action: Action) {
        when (action) {
            is PayloadAction<*> -> when (val payload = action.payload) {
                is Tracker.Loaded -> {
                    val cardId = VirtualCardId(payload.card.id)
                    value = DetailState.CardSelected(cardId)
                    currentCardId = cardId
                }

                is CardEditEvent.SaveCompleted -> {
                    val cardId = currentCardId
                    if (cardId != null) {
                        // A new CardSelected object is set even though the id is unchanged.
                        value = DetailState.CardSelected(cardId)
                    }
                }
            }
        }
    }
}
