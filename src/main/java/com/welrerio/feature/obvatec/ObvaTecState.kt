/*
 * Defines the screen states as a sealed hierarchy: idle; viewed companies, either a completed list
 * or empty; biz cards, either loading or completed, each carrying all items and a selected subset;
 * and closed.
 */
package com.welrerio.feature.obvatec

import app.model.company.ObvaTecCompanyItem
import app.model.contact.ExternalAttendeeBizCardItem

sealed class ObvaTecState {
    object IdleState : ObvaTecState()

    sealed class ViewedCompanyState : ObvaTecState() {
        data class Completed(
            val viewedCompanyItems: List<ObvaTecCompanyItem> = listOf()
        ) : ViewedCompanyState()

        object EmptyState : ViewedCompanyState()
    }

    /***** TelvaVia *****/
    sealed class BizCardsState : ObvaTecState() {
        /**
         * Loading carries the same two lists as Completed, both defaulting to empty, so items and
         * the selection can be held while a load is in progress.
         */
        data class Loading(
            val telvaViaItems: List<ExternalAttendeeBizCardItem> = emptyList(),
            val selectedTelvaViaItems: List<ExternalAttendeeBizCardItem> = emptyList()
        ) : BizCardsState()
        data class Completed(
            val telvaViaItems: List<ExternalAttendeeBizCardItem> = emptyList(),
            val selectedTelvaViaItems: List<ExternalAttendeeBizCardItem> = emptyList()
        ) : BizCardsState()
    }

    object ClosedState : ObvaTecState()
}
