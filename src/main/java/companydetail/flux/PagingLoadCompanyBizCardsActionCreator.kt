/*
 * Fetches one page of a company's biz cards and dispatches BizCardsListState values as actions:
 * LoadingState before the request, then Success or IdleState once it returns. invoke wraps the
 * organization code and the raw page number before calling fetchBizCards.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.state.TelvaViaMinimumState
import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import event.Action
import screeninstance.Dispatcher

class PagingLoadCompanyBizCardsActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    suspend fun fetchBizCards(companyId: CompanyId, nextPageNumber: PageNumber) {
        dispatcher.dispatch(BizCardsListState.LoadingState)
        val newTelvaViaState = repository.fetchTelvaViaPage(companyId, nextPageNumber)
        val action: Action = when (newTelvaViaState) {
            is TelvaViaMinimumState.Success -> {
                // hasNext is true for any non-empty page, so the end is only found when a later
                // page comes back empty; for example, page 4 with 0 items gives hasNext false.
                BizCardsListState.Success(
                    list = newTelvaViaState.response,
                    fetchedPage = nextPageNumber,
                    hasNext = newTelvaViaState.response.isNotEmpty(),
                )
            }
            is TelvaViaMinimumState.TelvaViaStatus -> BizCardsListState.IdleState
        }
        dispatcher.dispatch(action)
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode, page: Int) =
        fetchBizCards(CompanyId(organizationCode.value), PageNumber(page))
}
