package results

import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId

/**
 * What refreshing the user's virtual card gave: the card (WithUrl when it has a sharing URL, WithId
 * when it has none), Forbidden when the organization does not allow it, Available when the user has
 * no card yet, or Processing while the card to register is still being read.
 */
sealed class CardRefreshResult {
    data class WithUrl(val card: VirtualCard) : CardRefreshResult()
    data class WithId(val id: VirtualCardId) : CardRefreshResult()
    object Forbidden : CardRefreshResult()
    object Available : CardRefreshResult()
    class Processing : CardRefreshResult()
}
