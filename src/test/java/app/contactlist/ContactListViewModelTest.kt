/*
 * Feeds list actions straight into the contact list view model and reads its state after each one,
 * with no network involved. The item holder resolves the thread count text from the application's
 * resources, so rows carry the text a user would see. Actions are applied in order, and later
 * assertions depend on the state earlier actions left.
 */
package app.contactlist

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver
import app.navigation2.PageNumber
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.PersonContact
import com.welrerio.domain.entity.PersonContactOwner
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import personcontact.list.PersonContactItemHolder
import personcontact.list.PersonContactListState
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import java.util.Date

/** How a person's contact list moves between loading, shown pages and failure. */
@RunWith(RobolectricTestRunner::class)
class ContactListViewModelTest {
    private val scope = ScopeHolder.ActivityScope()
    private val store = ContactListViewModel(
        Dispatcher(ApiClient(), scope), scope,
        PersonContactItemHolder(ThreadCountStringResolver(ApplicationProvider.getApplicationContext<Context>())),
    )

    /**
     * Only the id and thread count vary; every other field is fixed, and the type is the first
     * ContactType entry.
     */
    private fun contact(id: String, threads: Int = 0) = PersonContact(
        id, ContactType.entries.first(), PersonContactOwner("u1", "Owner", null, null), Date(0), null,
        null, null, null, PersonContact.Reaction(null, emptyList()), false, threads,
    )

    /**
     * Casts the current state, so a state that is not the shown state fails the test with a
     * ClassCastException.
     */
    private fun shown() = store.state.value as PersonContactListState.PersonContactsShown

    @Test
    fun pagesAppendAndALaterPageKeepsTheRowsWhileItLoads() {
        store.onAction(ContactListAction.Success(PageNumber(1), listOf(contact("c1", threads = 2))))
        assertEquals(listOf("c1"), shown().personContractsProperties.map { it.personContact.id })
        // A thread count of 2 resolves to the plural text from resources.
        assertEquals("2 message threads", shown().personContractsProperties.single().messageThreadCountText)

        // Loading a later page keeps the shown rows, marks the list as loading and disallows
        // loading more until the page arrives.
        store.onAction(ContactListAction.Loading(PageNumber(2)))
        assertEquals(true, shown().isLoading)
        assertEquals(false, shown().canLoadMore)

        // Page 2 rows are appended after page 1 rows, and the state's page advances to 2.
        store.onAction(ContactListAction.Success(PageNumber(2), listOf(contact("c2"))))
        assertEquals(listOf("c1", "c2"), shown().personContractsProperties.map { it.personContact.id })
        assertEquals(PageNumber(2), shown().page)

        // An empty later page ends loading and keeps what is shown.
        store.onAction(ContactListAction.Success(PageNumber(3), emptyList()))
        assertEquals(2, shown().personContractsProperties.size)
        assertEquals(false, shown().isLoading)
        assertEquals(false, shown().canLoadMore)
    }

    @Test
    fun reloadingTheFirstPageClearsTheRowsAndErrorsReplaceThem() {
        store.onAction(ContactListAction.Success(PageNumber(1), listOf(contact("c1"))))
        // Loading page 1 again discards the shown rows and moves to Empty instead of keeping them.
        store.onAction(ContactListAction.Loading(PageNumber(1)))
        assertSame(PersonContactListState.Empty, store.state.value)

        // An empty first page shows the empty placeholder.
        store.onAction(ContactListAction.Success(PageNumber(1), emptyList()))
        assertSame(PersonContactListState.Failed, store.state.value)

        // The Error action yields Failed, and the Empty action yields Initial, not the Empty
        // state.
        store.onAction(ContactListAction.Error)
        assertSame(PersonContactListState.Failed, store.state.value)
        store.onAction(ContactListAction.Empty)
        assertSame(PersonContactListState.Initial, store.state.value)
    }
}
