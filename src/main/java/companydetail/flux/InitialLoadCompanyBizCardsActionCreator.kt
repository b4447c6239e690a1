package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.navigation2.PageNumber
import app.state.TelvaViaMinimumState
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import dispatcher.Dispatcher
import javax.inject.Inject

class InitialLoadCompanyBizCardsActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {


    suspend fun execute(id: CompanyId) {
        dispatcher.dispatch(InitialLoadBizCardsAction.InitialLoadLoading)

        // The initial load always requests page 1, and this same value is reported back as
        // fetchedPage.
        val pageNumber = PageNumber(1)

        val allLoaded = repository.fetchTelvaViaPage(id, pageNumber)

        when (allLoaded) {
            TelvaViaMinimumState.Error -> {
                dispatcher.dispatch(InitialLoadBizCardsAction.InitialLoadFailed)
            }

            // Every state other than Error, Disabled and Success is shown as an empty result
            // rather than a failure.
            TelvaViaMinimumState.Idle,
            TelvaViaMinimumState.Refreshing,
            TelvaViaMinimumState.Unknown,
            TelvaViaMinimumState.Cancelled,
            TelvaViaMinimumState.NotFound,
            TelvaViaMinimumState.Loading,
            TelvaViaMinimumState.Empty -> {
                dispatcher.dispatch(InitialLoadBizCardsAction.InitialLoadEmpty)
            }

            // Disabled is reported as a failure, the same as Error.
            TelvaViaMinimumState.Disabled -> {
                dispatcher.dispatch(InitialLoadBizCardsAction.InitialLoadFailed)
            }

            is TelvaViaMinimumState.Success -> {
                // hasNext is true whenever page 1 held at least one card; an empty page ends
                // paging.
                dispatcher.dispatch(
                    InitialLoadBizCardsAction.Success(
                        list = allLoaded.response,
                        fetchedPage = pageNumber,
                        hasNext = allLoaded.response.isNotEmpty(),
                    )
                )
            }
        }
    }
    /**
     * The company detail screen's form: the organization code stands for the company id. The card
     * count and list are the company's whole, so the selected tab does not narrow the request.
     */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode, @Suppress("UNUSED_PARAMETER") tab: String? = null) =
        execute(CompanyId(organizationCode.value))
}
