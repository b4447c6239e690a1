package obvatec.action

import api.PersonApi
import app.error.ApiErrorHandler
import app.attendee.model.ServiceHolder
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.ContactLatestDate
import com.welrerio.domain.entity.Name
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.ObvaTecSearchState.SearchQuery2
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.model.contact.ExternalAttendeeBizCardItem
import dateutil.formatDate
import obvatec.action.ObvaTecGaldaRiaFetchActionCreator.StatusTextFormatter
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import actioncreator.ScreenInstanceApiActionCreator2
import java.util.Date

/**
 * Loads one page of business cards for the selected company and labels each with its latest
 * meeting date, falling back to its exchange date.
 */
class ObvaTecSuggestionFetchActionCreator(
  override val dispatcher: Dispatcher,
  private val activity: SelectObvaTecWithSuggestionActivity,
  override val apiErrorHandler: ApiErrorHandler,
  private val personApi: PersonApi,
  private val keyword: String,
  private val isLongFormat: Boolean,
  private val formatter: StatusTextFormatter,
  private val telvaViaApi: ServiceHolder,
) : ScreenInstanceApiActionCreator2<ObvaTecSearchState.SelectedCompanyState, Int>() {

  override suspend fun createActions(params: ObvaTecSearchState.SelectedCompanyState, page: Int) {
    fetchSuggestions(params, page)
  }

  suspend fun fetchSuggestions(params: ObvaTecSearchState.SelectedCompanyState, page: Int) {
    // Only the first page signals the start of a new suggestion load
    if (page == 0) {
      dispatcher.dispatch(SuggestionLoadingStartAction(Unit))
    }

    // Loading is sent for every page, but the start action is sent only for page 0.
    dispatcher.dispatch(ObvaTecGaldaRiaFetchAction(ObvaTecTelvaViaFetchState.Loading))

    val companyId = params.company.companyId.toString()
    val textQuery = (params.query as? SearchQuery2.TextQuery)?.value
    // Pages hold 50 cards each, so page 2 asks for offset 100.
    val result = telvaViaApi.service.companiesApi.getCompanyBizCards(
        companyId, TelvaViaSort.EXCHANGE_DATE_DESC, ScopeType.USER, keyword, 50, 50 * page,
        TelvaViaEntryStatus.searchableStatuses(),
        textQuery.orEmpty()
    )
    val card = result.items
    // With no cards, the contact-date lookup is skipped and every card takes the exchange-date
    // path.
    val dates = if (card.isNotEmpty()) {
      personApi.getContactLatestDates(
          personIds = card.map { it.personId ?: "" }.toTypedArray(),
          types = arrayOf(ContactType.MEETING, ContactType.MEETING_VISIT, ContactType.MEETING_AT_OFFICE, ContactType.ONLINE_MEETING)
      )
    } else {
      emptyList<ContactLatestDate>()
    }
    val items = card.map { card ->
      val date = dates.firstOrNull { it.personId == card.personId }
      val latestDate = date?.latestDateTime
      val text = if (latestDate != null) {
        // Only ONLINE_MEETING gets the online wording; the other three meeting types use the visit
        // wording.
        if (date?.type == ContactType.ONLINE_MEETING) {
          formatter.onlineMeetingText(latestDate.formatDate)
        } else {
          formatter.visitText(latestDate.formatDate)
        }
      } else {
        // With no meeting date, the exchange date is shown, or an unknown-date text if that is
        // also missing.
        val exchangeDate = card.exchangeDate
        if (exchangeDate != null) {
          formatter.resources.getString(R.string.check_in_exchange_on, exchangeDate.formatDate)
        } else {
          formatter.resources.getString(R.string.check_in_exchange_date_is_unknown)
        }
      }
      ExternalAttendeeBizCardItem(
          telvaViaId = card.id,
          personId = card.personId,
          entryStatus = card.entryStatus,
          name = Name(card.firstName, card.lastName),
          companyName = card.companyName ?: "-",
          departmentName = card.departmentName ?: "-",
          title = card.title ?: "-",
          lastVisitDate = text,
          todayDate = if (isLongFormat) {
            formatter.onlineMeetingText(Date().formatDate)
          } else {
            formatter.visitText(Date().formatDate)
          }
      )
    }
    // A short page still reports more pages, so paging stops only after a page comes back empty.
    val hasNext = items.isNotEmpty()
    dispatcher.dispatch(ObvaTecGaldaRiaFetchAction(ObvaTecTelvaViaFetchState.Loaded(ArrayList(items), page, params, hasNext)))
  }

  override val coroutineScope: CoroutineScope
    get() = activity
}
