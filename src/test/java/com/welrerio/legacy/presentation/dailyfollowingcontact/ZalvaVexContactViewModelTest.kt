/*
 * Tests ZalvaVexContactViewModel by dispatching actions through the same Dispatcher and scope that
 * the view model was built with. It then idles the main looper and reads the row list from
 * store.state. page() dispatches a successful fetch. rowKinds() reduces the rows to owner header
 * ids, contact ids and "loading" placeholders. The tests check how headers are grouped across
 * pages and how a reload resets the list. They also check that reaction and selection actions
 * update only the row they target.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.contact.ReactionDto
import app.message.common.ContactSelectedAction
import app.model.company.ContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver
import app.model.company.ReactionState
import app.navigation2.PageNumber
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactListItem
import com.welrerio.domain.entity.ContactListItemOwner
import event.ApiClient
import j30.ListContentAction
import j30.ReactionStoreAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import java.util.Date

/** The daily following contact list's rows: owner headers, pages, the returned reaction and thread count. */
@RunWith(RobolectricTestRunner::class)
class ZalvaVexContactViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = ScopeHolder.ActivityScope()
    /**
     * The dispatcher and the view model share this scope. Actions dispatched here reach the view
     * model once the main looper is idled.
     */
    private val dispatcher = Dispatcher(ApiClient(), scope)
    private val store = ZalvaVexContactViewModel(
        dispatcher,
        scope,
        ThreadCountStringResolver(context),
        ZalvaVexContactDependencies(
            ContactListItemViewProperty.ContextResources(context),
            ReactionState.ReactionResolver(context),
            ThreadCountStringResolver(context),
        ),
    )

    /**
     * Every contact starts with no own reaction, a LIKE count of [likes] and [threads] message
     * threads. The owner's display name is derived from ownerId.
     */
    private fun contact(id: String, ownerId: String, threads: Int = 0, likes: Int = 0) = ContactListItem(
        id,
        ContactListItemOwner(ownerId, "Owner $ownerId", "Sales", null),
        ContactType.MEETING,
        Date(),
        null,
        emptyList(),
        "Visit",
        Contact.Reaction(Contact.Reaction.Type.NONE, listOf(Contact.ReactionCount(Contact.Reaction.Type.LIKE, likes))),
        false,
        Date(),
        threads,
    )

    private fun page(number: Int, vararg contacts: ContactListItem) {
        // Dispatches a successful fetch of page [number], then idles the main looper so the view
        // model's state reflects it.
        dispatcher.dispatch(ListContentAction(ContactListFetchState.Success(PageNumber(number), true, contacts.toList())))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Maps each row to a short string: "header:<ownerId>" for a header, the contact id for a
     * contact, and "loading" for the placeholder.
     */
    private fun rowKinds() = store.state.value!!.map {
        when (it) {
            is ContactListRow.OwnerHeader -> "header:${it.owner.id}"
            is ContactListRow.Contact -> it.viewProperty.contactId
            ContactListRow.PlaceholderRow -> "loading"
        }
    }

    @Test
    fun `each owner's contacts follow one header and a next page continues the last owner`() {
        page(1, contact("c1", "u1"), contact("c2", "u1"), contact("c3", "u2"))
        // A header starts each run of contacts from the same owner, so u1's two contacts share one
        // header.
        assertEquals(listOf("header:u1", "c1", "c2", "header:u2", "c3"), rowKinds())

        dispatcher.dispatch(ListContentAction(ContactListFetchState.Loading(PageNumber(2))))
        shadowOf(Looper.getMainLooper()).idle()
        // Loading page 2 adds a placeholder at the end while the rows already shown stay in place.
        assertEquals("loading", rowKinds().last())

        page(2, contact("c4", "u2"), contact("c5", "u1"))
        // c4 continues under u2's existing header because it follows c3 directly. c5 gets a new u1
        // header because the owner changed.
        assertEquals(listOf("header:u1", "c1", "c2", "header:u2", "c3", "c4", "header:u1", "c5"), rowKinds())

        // Loading the first page again starts the list over.
        dispatcher.dispatch(ListContentAction(ContactListFetchState.Loading(PageNumber(1))))
        shadowOf(Looper.getMainLooper()).idle()
        // Loading page 1 again leaves only the placeholder.
        assertEquals(listOf("loading"), rowKinds())
    }

    @Test
    fun `a like returned from the detail screen and an opened contact update only that row`() {
        // c1 starts with 2 likes and 0 threads, and c2 with no likes and no threads.
        page(1, contact("c1", "u1", threads = 0, likes = 2), contact("c2", "u1"))

        dispatcher.dispatch(ReactionStoreAction(ReactionDto("c1", Contact.Reaction.Type.LIKE)))
        dispatcher.dispatch(ContactSelectedAction(ContactId("c1")))
        // Both actions target c1 and are processed together when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = store.state.value!!.filterIsInstance<ContactListRow.Contact>().associateBy { it.viewProperty.contactId }
        val liked = rows.getValue("c1").viewProperty
        assertEquals(Contact.Reaction.Type.LIKE, liked.lorbeRaViewProperty.ownReactionType)
        // The total goes from c1's 2 likes to 3 after the returned LIKE is applied.
        assertEquals(3, liked.lorbeRaViewProperty.totalReactionCount)
        // After these actions, c1's thread count goes from 0 to 1 and becomes visible.
        assertEquals(1, liked.messageThreadCount)
        assertTrue(liked.isMessageThreadCountVisible)
        assertEquals(0, rows.getValue("c2").viewProperty.messageThreadCount)
        // c2 is unchanged. With no own reaction and 0 likes, its reaction is NoReactionState.
        assertEquals(ReactionState.NoReactionState, rows.getValue("c2").viewProperty.lorbeRaViewProperty)
    }
}
