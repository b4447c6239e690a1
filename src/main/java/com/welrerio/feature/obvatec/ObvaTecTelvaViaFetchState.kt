/*
 * Models the paging fetch of business cards as one of four states. Only Loaded carries data, and
 * only Loaded is read by the picker's load-more logic.
 */
package com.welrerio.feature.obvatec

import app.model.contact.ExternalAttendeeBizCardItem
import java.util.ArrayList

sealed class ObvaTecTelvaViaFetchState {
    object Idle : ObvaTecTelvaViaFetchState()

    /**
     * The page, search option and hasNext flag record which request produced these cards, so the
     * next page can repeat the same search.
     */
    class Loaded(
        val bizCards: ArrayList<ExternalAttendeeBizCardItem>,
        val page: Int,
        val searchOption: ObvaTecSearchState,
        val hasNext: Boolean,
    ) : ObvaTecTelvaViaFetchState()

    object Loading : ObvaTecTelvaViaFetchState()

    object Failed : ObvaTecTelvaViaFetchState()
}
