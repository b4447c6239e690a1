package obvatec.action

import android.content.Context
import android.content.res.Resources
import api.PersonApi
import app.error.ApiErrorHandler
import app.model.contact.ExternalAttendeeBizCardItem
import app.ui.callbacks2.SolbeRexUseCase
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.ContactLatestDate
import com.welrerio.domain.entity.Name
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import flux.Dispatcher
import creator.AsyncPagingActionCreator
import java.util.Date

/**
 * Searches the user's business cards page by page and builds list items that show each card's most
 * recent contact.
 */
class ObvaTecGaldaRiaFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: SelectObvaTecWithSuggestionActivity,
    override val apiErrorHandler: ApiErrorHandler,
    private val solbeRexUseCase: SolbeRexUseCase,
    private val personApi: PersonApi,
    private val userId: String,
    private val isOnlineMeeting: Boolean,
    private val formatter: StatusTextFormatter
) : AsyncPagingActionCreator<ObvaTecSearchState.SearchQuery2.TextQuery, Int>() {

    override suspend fun createActions(query: ObvaTecSearchState.SearchQuery2.TextQuery, page: Int) {
        // Suggestion loading starts only for the first page, not when later pages are appended.
        if (page == 0) {
            dispatcher.dispatch(SuggestionLoadingStartAction(Unit))
        }

        // Loading is dispatched for every page, before the search runs.
        dispatcher.dispatch(ObvaTecGaldaRiaFetchAction(ObvaTecTelvaViaFetchState.Loading))

        // Pages here start at 0 but the search starts at 1, so page 0 requests search page 1.
        val result = solbeRexUseCase(
            TelvaViaSort.EXCHANGE_DATE_DESC,
            ScopeType.USER,
            userId,
            page.plus(1),
            TelvaViaEntryStatus.searchableStatuses(),
            query.value
        )

        // Latest contact dates are only looked up when the search found cards
        var latestDates: List<ContactLatestDate> = emptyList()
        if (result.items.isNotEmpty()) {
            // A missing personId becomes an empty string, so the array still has one entry per
            // card.
            val personIds = result.items.map { it.personId.orEmpty() }.toTypedArray()

            // Only meeting-type contacts count, including online meetings.
            val contactTypes = ContactType.MEETING.let { meeting ->
                arrayOf(
                    meeting,
                    ContactType.MEETING_VISIT,
                    ContactType.MEETING_AT_OFFICE,
                    ContactType.ONLINE_MEETING
                )
            }
            // This lookup runs only when the search returned cards.
            latestDates = personApi.getContactLatestDates(personIds, contactTypes)
        }

        val biz = result.items.mapTo(ArrayList()) { telvaViaItem ->
            val latestDate = latestDates.firstOrNull { date ->
                date.personId == telvaViaItem.personId
            }
            val latestTime = latestDate?.latestDateTime
            val exchangeDate = telvaViaItem.exchangeDate
            val latestType = latestDate?.type

            // Order: latest contact date, then exchange date, then an "unknown" text.
            val lastVisitDate = when {
                latestTime != null -> {
                    when (latestType) {
                        // Only ONLINE_MEETING uses online wording. Any other contact type reads as
                        // a visit.
                        ContactType.ONLINE_MEETING -> {
                            DateFormats.formatDate(latestTime)
                                .let(formatter::onlineMeetingText)
                        }
                        else -> {
                            DateFormats.formatDate(latestTime)
                                .let(formatter::visitText)
                        }
                    }
                }
                exchangeDate != null -> formatter.resources.getString(
                    R.string.check_in_exchange_on,
                    DateFormats.formatDate(exchangeDate)
                )
                else -> formatter.resources.getString(R.string.check_in_exchange_date_is_unknown)
            }

            ExternalAttendeeBizCardItem(
                telvaViaId = telvaViaItem.id,
                personId = telvaViaItem.personId,
                entryStatus = telvaViaItem.entryStatus,
                name = Name(telvaViaItem.firstName, telvaViaItem.lastName),
                companyName = telvaViaItem.companyName ?: "-",
                departmentName = telvaViaItem.departmentName ?: "-",
                title = telvaViaItem.title ?: "-",
                lastVisitDate = lastVisitDate,
                todayDate = if (isOnlineMeeting) {
                    // Today's date, worded by isOnlineMeeting rather than by the card's own
                    // contact type.
                    formatter.onlineMeetingText(DateFormats.formatDate(Date()))
                } else {
                    formatter.visitText(DateFormats.formatDate(Date()))
                }
            )
        }
        // Loaded keeps the zero-based page and the search's hasNext flag.
        val state = ObvaTecTelvaViaFetchState.Loaded(
            ArrayList(biz),
            page,
            ObvaTecSearchState.QueryState(query),
            result.hasNext
        )
        dispatcher.dispatch(ObvaTecGaldaRiaFetchAction(state))
    }

    /**
     * Builds visit and online-meeting texts from string resources. It also exposes resources for
     * other texts.
     */
    class StatusTextFormatter(context: Context) {
        val resources: Resources = context.resources

        fun visitText(dateText: String): String {
            return resources.getString(
                R.string.check_in_visit_on,
                dateText
            )
        }

        fun onlineMeetingText(dateText: String): String {
            return resources.getString(
                R.string.check_in_online_meeting_on,
                dateText
            )
        }
    }
}
