package virtualcardviewer

import com.welrerio.domain.entity.virtualcard.VirtualCardId

/** Host of a virtual card viewer: told when the own virtual card is to be opened. */
interface ViewerListener {
    fun openOwnVirtualCard(virtualCardId: VirtualCardId)
}
