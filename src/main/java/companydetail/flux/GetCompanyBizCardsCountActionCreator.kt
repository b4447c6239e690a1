package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.state.CountState
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.constant.ScopeType
import retrofit2.HttpException
import java.io.IOException
import company.detail.state.CompanyDetailLoader
import dispatcher.Dispatcher
import javax.inject.Inject

class GetCompanyBizCardsCountActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    suspend fun execute(id: CompanyId) {
        // Loading goes out before the suspending count call, so observers see it while the count
        // is pending.
        dispatcher.dispatch(BizCardsCountAction.BizCardsCountLoading)

        // The count always uses the default scope and the default entry statuses; the id is sent
        // as its string form.
        val scope = Scope.getAllScope()
        val allLoaded = repository.getBizCardsCount(
            companyId = id.toString(),
            scopeType = scope.scopeType,
            scopeId = scope.scopeId,
            statusList = TelvaViaEntryStatus.defaultStatuses(),
        )
        when (allLoaded) {

            is CountState.CountStatus -> {
                dispatcher.dispatch(BizCardsCountAction.BizCardsCountError)
            }

            is CountState.Success -> {
                dispatcher.dispatch(BizCardsCountAction.Success(allLoaded.response.count))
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

/**
 * The company's card count from the companies API as a count state: a server refusal or a network
 * failure gives Error.
 */
private suspend fun CompanyDetailLoader.getBizCardsCount(
    companyId: String,
    scopeType: ScopeType,
    scopeId: String,
    statusList: Array<TelvaViaEntryStatus>,
): CountState = try {
    CountState.Success(companyRepository.companiesApi.countCompanyBizCards(companyId, scopeType, scopeId, statusList))
} catch (e: HttpException) {
    CountState.Error
} catch (e: IOException) {
    CountState.Error
}
