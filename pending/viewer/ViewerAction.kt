package viewer

import com.welrerio.domain.entity.virtualcard.VirtualCardId

/** What a tap in a virtual card viewer asks for. */
sealed class ViewerAction {

    /** Opens the own virtual card with this id. */
    data class OpenOwnVirtualCard(val virtualCardId: VirtualCardId) : ViewerAction()
}
