package app.usecase

import api.ApiResponseHandler
import api.BizCardsApi
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.ViewedTelvaVia
import io.reactivex.Observable
import search.EmptySearchItem
import search.SearchItem
import search.UserSearchItem

/** The cards the user looked at lately: a card detail that opens is recorded as viewed. */
class RecentlyViewedTelvaViaUseCase(private val bizCardsApi: BizCardsApi) {

    /** Records that the card was viewed; a failed response throws. */
    suspend fun recordView(telvaViaId: String) {
        ApiResponseHandler.handle(bizCardsApi.markTelvaViaViewed(telvaViaId))
    }

    /** The cards lately viewed in [scope]: one user's cards or all of the company's. */
    fun getRecentlyViewed(scope: SearchItem): Observable<List<ViewedTelvaVia>> {
        val searchScope = when (scope) {
            is UserSearchItem -> Scope(ScopeType.USER, scope.userId)
            EmptySearchItem -> Scope.getAllScope()
        }
        return bizCardsApi.getViewedBizCardsRx(searchScope.scopeType, searchScope.scopeId)
    }
}
