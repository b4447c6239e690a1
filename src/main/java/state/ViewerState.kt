package state

import com.welrerio.domain.entity.virtualcard.VirtualCardId
import virtualcard.candidate.VirtualCardFields

/**
 * The virtual-card viewer's state: Loading, Loaded with the card, Forbidden, or an Error kind.
 */
sealed class ViewerState {
    object Loading : ViewerState()
    data class Loaded(val fields: VirtualCardFields, val id: VirtualCardId) : ViewerState()
    object Forbidden : ViewerState()

    sealed class Error : ViewerState() {
        object Server : Error()
        object Network : Error()
        object Unknown : Error()
    }
}
