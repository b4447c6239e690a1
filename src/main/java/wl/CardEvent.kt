package wl

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId

/**
 * What the virtual card lookup found: a card with its URL ([Present]), a card without one ([Issued]),
 * a candidate card still in digitization ([Pending]), no card ([Empty]), or nothing to show ([None]).
 */
sealed interface CardEvent {
    data class Present(val card: VirtualCard) : CardEvent
    data class Issued(val virtualCardId: VirtualCardId) : CardEvent
    data class Pending(val telvaViaId: TelvaViaId) : CardEvent
    object Empty : CardEvent
    object None : CardEvent
}
