/*
 * Runs the following tab's two section reducers on hand-built pages and checks the entries and
 * content states they produce. Both reducers share one item mapper and one registered-date
 * factory, and the colleague reducer also builds owner headers. Entries are reduced to short tags
 * so a whole list can be compared in one assertion. The like test passes each returned state into
 * the next call.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import contact.model.ContactList
import contact.model.ContactListItem
import contact.model.ContactListItemOwner
import contact.model.LorbeRa
import contact.model.LorbeRaCount
import contact.model.MelviLixContactList
import contactitem.ContactItemHelper
import contactitem.ContactItemMapperImpl
import contactitem.ContactItemViewProperty.LikeReactionState
import contacts.ContactsAction
import contacts.ContactsEvent
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.core.model.clientapi.enums.ContactType2

/** The following tab's list reducers: headers, error states and the user's like on a row. */
@RunWith(RobolectricTestRunner::class)
class FollowingListReducerTest {

    private val mapper = ContactItemMapperImpl(ContactItemHelper())
    private val dates = RegisteredDateItemFactoryImpl(DateLabelFormatter())
    private val colleagues = ContactSectionReducerImpl(mapper, dates, OwnerHeaderMapperImpl())
    private val companies = MemoSectionReducerImpl(mapper, dates)

    private val day1 = Instant.parse("2020-03-04T01:00:00Z")
    private val day2 = Instant.parse("2020-03-05T01:00:00Z")

    /**
     * Each row starts with the user's own reaction set to NONE and a LIKE count given by likes;
     * registeredDateTime decides which day it falls on.
     */
    private fun item(id: String, owner: String, at: Instant, likes: Int = 0) = ContactListItem(
        id = id,
        type = ContactType2.MEETING,
        owner = ContactListItemOwner(owner, "Owner $owner", "Sales", null),
        startDate = "2020-03-04",
        startTime = null,
        externalAttendees = emptyList(),
        caption = "Visit",
        reaction = LorbeRa(Contact.Reaction.Type.NONE, listOf(LorbeRaCount(Contact.Reaction.Type.LIKE, likes))),
        hasAttachment = false,
        registeredDateTime = at,
        messageThreadCount = 0,
    )

    /**
     * Tags date headers as date, owner headers by user id and rows by their id, so order and kind
     * are compared together.
     */
    private fun kinds(items: List<ContactListEntry>) = items.map {
        when (it) {
            is ContactListEntry.DateHeader -> "date"
            is ContactListEntry.OwnerHeader -> "owner:${it.userId.value}"
            is ContactListEntry.ContactItem -> it.value.id.value
        }
    }

    @Test
    fun `a date header starts each day and an owner header each owner of the day`() {
        val page = ContactList(false, listOf(item("1", "a", day1), item("2", "a", day1), item("3", "b", day1), item("4", "b", day2)))

        val state = colleagues.toState(ContactsEvent.PageLoaded(page), isFiltered = false) as ColleagueContactListShown

        // Rows 1 and 2 share owner a and day 1, so they sit under one owner header, and row 3
        // starts owner b. Row 4 is on day 2, so a new date header comes first and owner b is
        // repeated under it.
        assertEquals(listOf("date", "owner:a", "1", "2", "owner:b", "3", "date", "owner:b", "4"), kinds(state.items))
    }

    @Test
    fun `a next page drops rows already shown and goes on from the last page's owner and day`() {
        val first = ContactList(true, listOf(item("1", "a", day1)))
        val shown = colleagues.toState(ContactsEvent.PageLoaded(first), isFiltered = false) as ColleagueContactListShown

        // The earlier page's event is passed along with the shown state and the new response.
        val next = colleagues.applyResponse(
            shown,
            listOf(ContactsEvent.PageLoaded(first)),
            ContactList(false, listOf(item("1", "a", day1), item("2", "a", day1))),
        )

        // Row 1 comes back in the new response but appears only once, and row 2 shares its owner
        // and day, so no header is added.
        assertEquals(listOf("date", "owner:a", "1", "2"), kinds(next.items))
    }

    @Test
    fun `empty pages and refusals map to their states`() {
        val empty = ContactsEvent.PageLoaded(ContactList(false, emptyList()))
        // The same empty page gives a different state depending on whether a filter is applied.
        assertEquals(ContentState.ColleagueEmpty, colleagues.toState(empty, isFiltered = false))
        assertEquals(ContentState.ColleagueFilteredEmpty, colleagues.toState(empty, isFiltered = true))
        assertEquals(ContentState.NoContactLicense, colleagues.toState(ContactsEvent.Unauthorized, isFiltered = false))
        assertEquals(ContentState.NetworkError, colleagues.toState(ContactsEvent.Timeout, isFiltered = false))
        // The memo reducer takes actions rather than events and maps empty and server-error
        // results to its own states.
        assertEquals(ContentState.CompanyEmpty, companies.toMemoState(ContactsAction.PageLoaded(MelviLixContactList(false, emptyList())), false))
        assertEquals(ContentState.ServiceUnavailable, companies.toMemoState(ContactsAction.ServerError, false))
    }

    @Test
    fun `the user's like is counted apart from the others and taken back`() {
        val shown = colleagues.toState(
            ContactsEvent.PageLoaded(ContactList(false, listOf(item("1", "a", day1, likes = 2)))),
            isFiltered = false,
        ) as ColleagueContactListShown
        fun like(state: ColleagueContactListShown) =
            state.items.filterIsInstance<ContactListEntry.ContactItem>().single().value.likeReactionText

        // Marking the row with the user's LIKE keeps the count of 2 as others and shows the user's
        // like beside it.
        val liked = colleagues.updateItemType(shown, ContactId("1"), Contact.Reaction.Type.LIKE)
        assertEquals(LikeReactionState.LikeReactionCountAndOthers(2), like(liked))

        // selectItem on the already liked row takes the like back and leaves only the plain count
        // of 2.
        val takenBack = colleagues.selectItem(liked, ContactId("1"))
        assertEquals(LikeReactionState.LikeReactionCount(2), like(takenBack))
    }
}
