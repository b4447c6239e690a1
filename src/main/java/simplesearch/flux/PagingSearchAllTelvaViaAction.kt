/*
 * Actions for loading further pages of the all-cards search. A success carries the result list and
 * the page number it loaded.
 */
package simplesearch.flux

import app.navigation2.PageNumber
import flux.Action
import com.welrerio.domain.entity.SolbeRexResultList

sealed interface PagingSearchAllTelvaViaAction : Action {
    object PagingSearchAllTelvaViaStartedAction : PagingSearchAllTelvaViaAction
    data class Succeeded(
        val payload: SolbeRexResultList,
        val loadedPage: PageNumber,
    ) : PagingSearchAllTelvaViaAction

    object PagingSearchAllTelvaViaFailedAction : PagingSearchAllTelvaViaAction
}
