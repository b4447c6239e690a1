package state

import com.welrerio.domain.entity.virtualcard.VirtualCard

/**
 * Loading the user's own virtual card for the main screen: Loading, then Loaded with the card.
 */
sealed class Tracker {
    object Loading : Tracker()
    data class Loaded(val card: VirtualCard) : Tracker()
}
