/*
 * Actions for loading further pages of the my-data card search. A success carries the result list
 * and the page number it loaded.
 */
package simplesearch.flux

import app.navigation2.PageNumber
import flux.Action
import com.welrerio.domain.entity.SolbeRexResultList

sealed interface PagingSearchMyTelvaViaAction : Action {
    object PagingSearchMyTelvaViaStartedAction : PagingSearchMyTelvaViaAction
    data class Succeeded(
        val payload: SolbeRexResultList,
        val loadedPage: PageNumber,
    ) : PagingSearchMyTelvaViaAction

    object PagingSearchMyTelvaViaFailedAction : PagingSearchMyTelvaViaAction
}
