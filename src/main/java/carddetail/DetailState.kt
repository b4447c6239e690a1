package carddetail

import com.welrerio.domain.entity.virtualcard.VirtualCardId

/**
 * Which virtual card the card screen shows.
 */
sealed class DetailState {
    data class CardSelected(val cardId: VirtualCardId) : DetailState()
}
