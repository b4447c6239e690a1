package state

import com.welrerio.domain.entity.virtualcard.VirtualCardId
import virtualcard.candidate.VirtualCardFields

/**
 * Fetching a virtual card to show: Loading, then Loaded with its fields and id.
 */
sealed class VirtualCardFetch {
    object Loading : VirtualCardFetch()
    data class Loaded(val fields: VirtualCardFields, val id: VirtualCardId) : VirtualCardFetch()
}
