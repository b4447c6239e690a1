package model

import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.VirtualCardId

/** The virtual-card part of a colleague's detail screen. */
sealed class ViewState {
    /** The colleague has a card; [contentState] tells whether its URL is shared. */
    data class Available(
        val userId: UserId,
        val virtualCardId: VirtualCardId,
        val contentState: ContentState,
        val isVirtualCardUrlSharable: Boolean,
    ) : ViewState()

    /** The colleague has no card. */
    class Unavailable : ViewState()
}
