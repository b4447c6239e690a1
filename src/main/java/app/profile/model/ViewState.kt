/*
 * Virtual card view state with two cases that expose the same flags. Registered takes its URL
 * status and info visibility from its fields, is never pending and always has the action enabled.
 * UnregisteredVirtualCard is pending, has every flag off and reports NotLoaded.
 */
package app.profile.model

import vf0.StringUtil
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.VirtualCardId

sealed class ViewState {
    abstract val isPending: Boolean
    abstract val urlStatus: ContentState
    abstract val isUrlAvailable: Boolean
    abstract val isInfoVisible: Boolean
    abstract val isActionEnabled: Boolean

    data class Registered(
        val userId: UserId,
        val virtualCardId: VirtualCardId,
        val virtualCardUrlStatus: ContentState,
        val isVirtualCardUrlInfoVisible: Boolean
    ) : ViewState() {
        override val isPending = false

        override val urlStatus = virtualCardUrlStatus

        override val isInfoVisible = isVirtualCardUrlInfoVisible

        override val isActionEnabled = true

        /**
         * True only when the status is Loaded, the info is visible and the URL is not blank
         * according to StringUtil.isBlank; the value is computed once, at construction.
         */
        override val isUrlAvailable = virtualCardUrlStatus is ContentState.Loaded && isVirtualCardUrlInfoVisible && !StringUtil.isBlank(virtualCardUrlStatus.info.virtualCardUrl)
    }

    class UnregisteredVirtualCard : ViewState() {
        override val isPending = true
        override val urlStatus: ContentState = ContentState.NotLoaded
        override val isInfoVisible = false
        override val isActionEnabled = false
        override val isUrlAvailable = false
    }
}
