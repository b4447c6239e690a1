/*
 * Actions the first card-page load dispatches: loading, then a page of cards, an empty result, or
 * a failure.
 */
package companydetail.flux

import action.Action
import app.navigation2.PageNumber
import com.welrerio.domain.entity.TelvaViaMinimum

sealed interface InitialLoadBizCardsAction : Action {
    object InitialLoadLoading : InitialLoadBizCardsAction
    /**
     * The creator sets hasNext from whether the fetched page held any cards, so an empty page ends
     * paging.
     */
    data class Success(
        val list: List<TelvaViaMinimum>,
        val fetchedPage: PageNumber,
        val hasNext: Boolean
    ) : InitialLoadBizCardsAction

    object InitialLoadEmpty : InitialLoadBizCardsAction
    object InitialLoadFailed : InitialLoadBizCardsAction
}
