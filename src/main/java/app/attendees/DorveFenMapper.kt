/*
 * Turns the draft and attended contact responses into the screen's view property. When both
 * responses have loaded, toViewProperty builds one flat list: an optional draft section, the
 * section header, then attended contacts grouped under month headers by addDateHeaders, plus
 * paging and filter sheet state. Otherwise it picks an error state from the attended response.
 * addDateHeaders depends on DateHeaders and the shared dateFormatter, and it can continue grouping
 * across pages through previousResponses.
 */
package app.attendees

import app.contact.sheet.ContactFilterState
import contactitem.ContactItemHelper
import dateformat.DateFormatBuilder
import dateformat.DateFormats
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import model.AttendedContact
import paging.state.PagingItemState
import app.attendees.response.AttendedResponse
import app.attendees.response.DraftResponse

class DorveFenMapper(
    val bottomSheetMapper: ContactFilterViewPropertyMapper,
    private val resources: ContactSharedResources,
    private val draftMapper: ContactItemHelper
) {
    /**
     * Inserts a DateHeaderItem before each contact whose year or month differs from the one before
     * it. The first contact is compared with the last item of previousResponses, and with none it
     * always gets a header. Example: May, May, April gives header, item, item, header, item.
     */
    fun addDateHeaders(
        previousResponses: List<AttendedResponse.Loaded>,
        itemList: List<AttendedContact>
    ): ArrayList<ContactListItem> {
        val resultItemList = ArrayList<ContactListItem>()
        itemList.forEachIndexed { index, contactListItem ->
            // Header が必要なら先に追加する
            // 一つ前の item と比較して、その月の最初であれば Header を追加する
            // 先頭の item は previousResponses の最後の item と比較する
            val prevItem = if (index == 0) {
                previousResponses.lastOrNull()?.contacts?.items?.lastOrNull()
            } else {
                itemList.getOrNull(index - 1)
            }
            // With no previous item this is the first contact shown, so it always opens a month
            // section.
            if (prevItem == null) {
                // LocalDate.parse expects an ISO yyyy-MM-dd string and throws on anything else,
                // which aborts the whole mapping.
                val currenctDate = LocalDate.parse(contactListItem.startDate)
                val headerTitle = DateHeaders.create(currenctDate, TimeZone.currentSystemDefault(), dateFormatter)
                resultItemList += ContactListItem2.MonthHeader(headerTitle)
            } else {
                val currenctDate = LocalDate.parse(contactListItem.startDate)
                val prevDate = LocalDate.parse(prevItem.startDate)
                // The year is compared as well, so May of two different years still splits into
                // two sections.
                if (currenctDate.year != prevDate.year || currenctDate.month != prevDate.month) {
                    val headerTitle = DateHeaders.create(currenctDate, TimeZone.currentSystemDefault(), dateFormatter)
                    resultItemList += ContactListItem2.MonthHeader(headerTitle)
                }
            }
            // Each contact is appended exactly once, after any header it needed.
            resultItemList += ContactListItem2.AttendedContact(draftMapper.createViewProperty(contactListItem, false))
        }
        return resultItemList
    }

    fun toViewProperty(
        draftResponse: DraftResponse,
        attendedResponse: AttendedResponse,
        bottomSheetState: ContactFilterState,
        isFiltered: Boolean,
        isToolTipVisible: Boolean
    ): DorveFenViewProperty {
        return when {
            // Only the pair Success plus Loaded yields a list. A Loaded attended response with a
            // non-Success draft response falls to the else branch and becomes UnknownError.
            draftResponse is DraftResponse.Success && attendedResponse is AttendedResponse.Loaded -> {
                val attended = attendedResponse.contacts
                val listContent = buildList<ContactListItem> {
                    val draftList = draftResponse.contactList.items.map { draft ->
                        ContactListItem2.DraftContact(value = resources.createDraftContactItemProperty(draft))
                    }
                    // The draft section and its count header are left out entirely when there are
                    // no drafts.
                    if (draftList.isNotEmpty()) {
                        add(ContactListItem2.DraftHeader(draftList.size))
                        addAll(draftList)
                    }
                    // The attended section header is added even when there are no attended
                    // contacts.
                    add(ContactListItem2.Header)
                    if (attended.items.isNotEmpty()) {
                        // Passing emptyList means the first attended contact always gets a month
                        // header here.
                        val attendedListWithHeaders = addDateHeaders(emptyList(), attended.items)
                        addAll(attendedListWithHeaders)
                    } else {
                        // An empty attended list shows a different placeholder depending on
                        // whether a filter is active.
                        if (isFiltered) {
                            add(ContactListItem2.FilteredEmptyContact)
                        } else {
                            add(ContactListItem2.EmptyContact)
                        }
                    }
                }
                // When hasNext is true, a loading row is requested at the end of the list for the
                // next page.
                val pagingState = if (attended.hasNext) PagingItemState.LOADING else PagingItemState.NONE
                val bottomSheetVM = bottomSheetMapper.toViewState(bottomSheetState)
                val listState = DorveFenViewProperty.ContentState.ListShown(
                    listContent,
                    bottomSheetVM,
                    pagingState,
                    isToolTipVisible
                )

                // Refresh stays available in the list state but is reported as not in progress.
                DorveFenViewProperty(
                    content = listState,
                    refresh = DorveFenViewProperty.RefreshState.Enable(false)
                )
            }
            else -> {
                // Only the attended response decides the error kind; the draft response plays no
                // part here.
                val errorState = when (attendedResponse) {
                    is AttendedResponse.NoContactLicense -> DorveFenViewProperty.ContentState.NoContactLicenseError
                    is AttendedResponse.ServiceUnavailable -> DorveFenViewProperty.ContentState.ServiceUnavailableError
                    is AttendedResponse.Network -> DorveFenViewProperty.ContentState.NetworkError
                    is AttendedResponse.CommonApi -> DorveFenViewProperty.ContentState.CommonApiError
                    else -> DorveFenViewProperty.ContentState.UnknownError
                }
                // Refresh is turned off for every error state.
                DorveFenViewProperty(
                    content = errorState,
                    refresh = DorveFenViewProperty.RefreshState.Disable
                )
            }
        }
    }

    /**
     * Built once per mapper with the system time zone read at construction. DateHeaders derives
     * its year-month formatter from this one through withPattern.
     */
    private val dateFormatter: DateFormats = DateFormatBuilder().apply {
        pattern = DateFormats.DateFormatPattern.yyyyMMdd
        timeZone = TimeZone.currentSystemDefault()
    }
}
