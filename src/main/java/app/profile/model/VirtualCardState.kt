/*
 * Result of loading a colleague's virtual card: present with its data, forbidden, or not found.
 */
package app.profile.model

import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCard

sealed class VirtualCardState {
    data class Registered(val virtualCard: ColleagueVirtualCard) : VirtualCardState()
    object Forbidden : VirtualCardState()
    object NotFound : VirtualCardState()
}
