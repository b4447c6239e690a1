package com.welrerio.feature.obvatec

import app.model.company.ObvaTecCompanyItem
import app.model.company.ReactionLoadState

/**
 * What the attendee list shows: the recently viewed companies, or the cards found by the search
 * with their fetch state. Each maps to the ObvaTecState the controller draws.
 */
sealed class ObvaTecListContent {

    abstract fun toState(): ObvaTecState

    data class ViewedCompanies(val fetchState: ReactionLoadState) : ObvaTecListContent() {
        override fun toState(): ObvaTecState = when (fetchState) {
            // The controller shows the spinner for EmptyState while companies load.
            is ReactionLoadState.Loading -> ObvaTecState.ViewedCompanyState.EmptyState
            is ReactionLoadState.Loaded ->
                ObvaTecState.ViewedCompanyState.Completed(fetchState.items.filterIsInstance<ObvaTecCompanyItem>())
            is ReactionLoadState.Empty -> ObvaTecState.ViewedCompanyState.Completed()
            is ReactionLoadState.Error -> ObvaTecState.ClosedState
        }
    }

    /** [state], where given, is drawn as is: the cards with the attendees selected so far. */
    data class BizCards(
        val data: SelectObvaTecWithSuggestionActivity.GaldaRiaData,
        val state: ObvaTecState? = null,
    ) : ObvaTecListContent() {
        override fun toState(): ObvaTecState = state ?: when (data.obvaTecTelvaViaFetchState) {
            is ObvaTecTelvaViaFetchState.Idle -> ObvaTecState.IdleState
            is ObvaTecTelvaViaFetchState.Loading -> ObvaTecState.BizCardsState.Loading(data.galdaRia)
            is ObvaTecTelvaViaFetchState.Loaded -> ObvaTecState.BizCardsState.Completed(data.galdaRia)
            is ObvaTecTelvaViaFetchState.Failed -> ObvaTecState.ClosedState
        }
    }
}
