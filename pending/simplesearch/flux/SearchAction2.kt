package simplesearch.flux

import event.Action
import app.state.SolbeRexResult2
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import search.ui.SolbeRexTabType

/**
 * Actions the first-page search dispatches. Failures carry no payload.
 */
interface SearchAction2 : Action {
    object AllSolbeRexFailed : SearchAction2

    data class AllSolbeRexSucceeded(
        val payload: SolbeRexResultList
    ) : SearchAction2

    object CompanySearchFailed : SearchAction2

    data class CompanySearchSucceeded(
        val payload: List<CompanyV2SearchResultItem>
    ) : SearchAction2

    object MyDataSolbeRexFailed : SearchAction2

    /**
     * My-data results take one of two shapes, depending on whether a local or a remote outcome
     * came back.
     */
    data class MyDataSolbeRexSucceededFromLocal(
        val payload: SolbeRexResultList
    ) : SearchAction2

    data class MyDataSolbeRexSucceededFromRemote(
        val payload: SolbeRexResult2.SolbeRexSuccess
    ) : SearchAction2

    /**
     * Dispatched before any search job starts. Carries the tab chosen for this query.
     */
    data class SearchStarted(
        val query: String,
        val focusedTab: SolbeRexTabType
    ) : SearchAction2
}
