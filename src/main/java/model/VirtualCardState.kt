/*
 * Closed set of card lookup outcomes: card returned, access forbidden, or card not found.
 */
package model

import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCard

sealed class VirtualCardState {
    data object Forbidden : VirtualCardState()
    data class Available(val card: ColleagueVirtualCard) : VirtualCardState()
    data object NotFound : VirtualCardState()
}
