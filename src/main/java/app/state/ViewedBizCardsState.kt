/*
 * Holds the states of a viewed business cards load as a sealed set: Success holds the list, and
 * seven objects carry nothing.
 */
package app.state

import com.welrerio.domain.entity.ViewedTelvaVia

sealed interface ViewedBizCardsState {
    object Idle : ViewedBizCardsState

    object Loading : ViewedBizCardsState

    object Refreshing : ViewedBizCardsState

    object Empty : ViewedBizCardsState

    object Error : ViewedBizCardsState

    object Cancelled : ViewedBizCardsState

    object Unknown : ViewedBizCardsState

    /**
     * This type allows an empty list here; Empty is still a separate case that a when must handle
     * on its own.
     */
    data class Success(val viewedBizCards: List<ViewedTelvaVia>) : ViewedBizCardsState
}
