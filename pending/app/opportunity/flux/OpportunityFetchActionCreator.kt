package app.opportunity.flux

import actioncreator.ScreenInstanceApiActionCreator3
import api.CompaniesApi
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import app.resources.ids.BindableString
import app.util7.DateFormats
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope

class OpportunityFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val companiesApi: CompaniesApi
) : ScreenInstanceApiActionCreator3<CompanyId, PageNumber, PagedRequest>() {

    override val errorHandler: ApiErrorHandler
        get() = apiErrorHandler

    override suspend fun createActions(companyId: CompanyId, pageNumber: PageNumber, any: PagedRequest) {
        // No Failure is dispatched here; OpportunityStore turns an ErrorAction from this creator
        // into an Error state.
        dispatcher.dispatch(OpportunityFetchAction(DataState.Loading(pageNumber)))

        // companyId is sent in its toString() form.
        val response = companiesApi.getOpportunities(companyId.toString(), pageNumber.value)
        // The cast below relies on map building an ArrayList, which
        // OpportunityItemViewPropertyList requires.
        val items = response.items.map { item ->
            val opportunityLabel = response.opportunityLabel
            // A null lastModifiedTimestamp is passed on as a null value instead of being
            // formatted.
            OpportunityItemViewProperty(
                item.referenceUrl,
                BindableString(item.name, false),
                OpportunityItemViewProperty.OpportunityItemLabeledValue(opportunityLabel.stageName, BindableString(item.stageName, false)),
                OpportunityItemViewProperty.OpportunityItemLabeledValue(opportunityLabel.lastModifiedUserName, BindableString(item.lastModifiedUserName, false)),
                OpportunityItemViewProperty.OpportunityItemLabeledValue(opportunityLabel.lastModifiedTimestamp, BindableString(item.lastModifiedTimestamp?.let { DateFormats.formatDateTime(it) }, false)),
                OpportunityItemViewProperty.OpportunityItemLabeledValue(opportunityLabel.ownerName, BindableString(item.ownerName, false))
            )
        } as ArrayList<OpportunityItemViewProperty>
        val result = OpportunityItemViewPropertyList(response.hasNext, items)

        // The third request argument is handed back unchanged in Success.
        dispatcher.dispatch(OpportunityFetchAction(DataState.Success(result, pageNumber, any)))
    }

}
