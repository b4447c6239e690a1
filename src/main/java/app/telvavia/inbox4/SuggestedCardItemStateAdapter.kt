/*
 * Wraps a callback in a class that is itself a function of the same type, forwarding each call
 * unchanged to it.
 */
package app.telvavia.inbox4

import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import candidate.CandidateState as ItemState

class SuggestedCardItemStateAdapter(val callback: (TranscriptionSuggestedTelvaViaId, ItemState) -> Unit) : (TranscriptionSuggestedTelvaViaId, ItemState) -> Unit {
    override fun invoke(id: TranscriptionSuggestedTelvaViaId, itemState: ItemState) {
        callback(id, itemState)
    }
}
