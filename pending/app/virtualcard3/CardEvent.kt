package app.virtualcard3

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.domain.entity.virtualcard.VirtualCardUrl

internal sealed interface CardEvent {
    internal object Ready : CardEvent
    internal object Empty : CardEvent
    internal data class Digitizing(val telvaViaId: TelvaViaId) : CardEvent
    internal data class NotSharedState(val virtualCardId: VirtualCardId) : CardEvent {
        /**
         * toString prints NotShared and Shared, dropping the State suffix of the class names.
         */
        override fun toString(): String {
            return "NotShared(virtualCardId=$virtualCardId)"
        }
    }
    internal data class SharedState(val virtualCard: VirtualCard) : CardEvent {
        /**
         * Throws IllegalArgumentException when the card has no URL, so virtualCardUrl here is
         * always non-null.
         */
        internal val virtualCardUrl: VirtualCardUrl = kotlin.requireNotNull(virtualCard.virtualCardUrl) {
            "Virtual card url must be issued."
        }

        override fun toString(): String {
            return "Shared(virtualCard=$virtualCard)"
        }
    }
}
