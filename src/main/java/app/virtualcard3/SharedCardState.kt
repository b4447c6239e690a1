/*
 * Models a shared card's state: three data-less objects, NotShared with a card id, and Shared with
 * a full card.
 */
package app.virtualcard3

import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId

internal sealed class SharedCardState {
    internal object Idle : SharedCardState()
    internal object NotRequested : SharedCardState()
    internal object Unavailable : SharedCardState()
    internal data class NotShared(val virtualCardId: VirtualCardId) : SharedCardState()
    internal data class Shared(val virtualCard: VirtualCard) : SharedCardState() {
        init {
            // A card without a URL throws IllegalArgumentException, so Shared never holds one with
            // a null URL.
            kotlin.requireNotNull(virtualCard.virtualCardUrl) { "Virtual card url must be issued." }
        }
    }
}
