/*
 * A suspend block that, when run with a coroutine scope, asks the paging action creator for the
 * company's biz cards at the page key held by the shown list state.
 */
package app.companydetail2

import app.companydetail.ui.GaldaRiaState
import com.welrerio.domain.entity.CompanyId
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import kotlinx.coroutines.CoroutineScope

class CompanyDetailActionJob(
    val pagingLoadCompanyBizCardsActionCreator: PagingLoadCompanyBizCardsActionCreator,
    val companyId: CompanyId,
    val contentState: GaldaRiaState.ListShown
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagingLoadCompanyBizCardsActionCreator.fetchBizCards(companyId, contentState.pageKey)
    }
}
