/*
 * Runs ColleagueLoader and FilterStore against a local BackendServer through a Ktor client. It
 * checks which contacts end up in the colleague list of a FollowingTabStore built with the real
 * reducers and mappers. setUp seeds one followed colleague, u2, with two contacts, plus a third
 * contact owned by u3, whom the account does not follow. The client sends the issued token as a
 * bearer header. shownContacts keeps only the contact entries of the loaded list, in display
 * order, and skips every other entry kind.
 */
package app.following.flux

import app.contacts.ContactRemoteDataSource
import app.contacts.following.FollowingTabState
import app.contacts.following.FollowingTabStateMapper
import app.contacts.presentation.ContactSectionReducerImpl
import app.contacts.presentation.ContactTypeStateMapper
import app.contacts.presentation.DateLabelFormatter
import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import app.contacts.presentation.FollowingTabViewPropertyMapper
import app.contacts.presentation.MemoSectionReducerImpl
import app.contacts.presentation.OwnerHeaderMapperImpl
import app.contacts.presentation.RegisteredDateItemFactoryImpl
import app.flux.ActionDispatcher
import backend.BackendServer
import contact.ContactMethod
import contactfilter.FollowingContactFilter
import contactitem.ContactItemHelper
import contactitem.ContactItemMapperImpl
import event.ApiClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The KMP following tab's loading job: the loaders fetch the followed colleagues' contacts from the
 * backend stand-in into the tab store, with the filter applied from the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class KmpFollowingLoaderTest {

    private lateinit var backend: BackendServer
    private lateinit var store: FollowingTabStore
    private lateinit var dataSource: ContactRemoteDataSource

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        val token = backend.store.issueToken(me.userId)
        // A users row for the followed colleague, so the list has an owner to show with the
        // contacts.
        backend.store.table("users")["u2"] = mutableMapOf<String, Any?>("id" to "u2", "name" to "Hanako", "udepartmentName" to "Sales")
        // The follow key is <userId>/<colleagueId>, linking the signed-in account to u2.
        backend.store.table("userFollows")["${me.userId}/u2"] = mutableMapOf<String, Any?>("userId" to me.userId, "colleagueId" to "u2")
        // Every contact has the same start date and time, so only registeredDateTime separates
        // their order.
        fun contact(id: String, owner: String, type: String, memo: String, at: String) {
            backend.store.table("contacts")[id] = mutableMapOf<String, Any?>(
                "id" to id, "ownerId" to owner, "type" to type, "startDate" to "2020-03-04", "startTime" to "10:00",
                "caption" to "Visit $id", "memo" to memo, "registeredDateTime" to at,
            )
        }
        // c1 is a meeting with a memo, c2 an inbound call with an empty memo, and c3 belongs to
        // u3, whom the account does not follow.
        contact("c1", "u2", "MEETING", "notes", "2020-03-04T01:00:00Z")
        contact("c2", "u2", "TEL_INBOUND", "", "2020-03-04T02:00:00Z")
        contact("c3", "u3", "MEETING", "notes", "2020-03-04T03:00:00Z")

        // defaultRequest applies the backend base URL and the bearer token to every request this
        // client sends.
        val client = HttpClient(OkHttp) {
            defaultRequest {
                url(backend.baseUrl)
                header("Authorization", "Bearer $token")
            }
            // ignoreUnknownKeys lets responses carry fields the client's models do not declare
            // without failing to decode.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        dataSource = ContactRemoteDataSource(client)
        val mapper = ContactItemMapperImpl(ContactItemHelper())
        val dates = RegisteredDateItemFactoryImpl(DateLabelFormatter())
        store = FollowingTabStore(
            ActionDispatcher(Dispatcher(ApiClient(), object : ScreenInstanceId {})),
            FollowingTabStateMapper(ContactSectionReducerImpl(mapper, dates, OwnerHeaderMapperImpl()), MemoSectionReducerImpl(mapper, dates)),
            FollowingTabViewPropertyMapper(ContactTypeStateMapper()),
        )
    }

    @After
    fun tearDown() = backend.stop()

    private fun shownContacts(): List<String> {
        // The casts fail with ClassCastException if the list has not loaded or shows an empty
        // state instead of contacts.
        val list = store.stateFlow.value.colleagueContactList as FollowingTabState.ListLoadState.LoadCompleted
        return (list.viewProperty as ColleagueContactListShown).items
            .filterIsInstance<ContactListEntry.ContactItem>().map { it.value.id.value }
    }

    @Test
    fun loadingTheColleagues_showsTheFollowedColleaguesContacts_newestFirst() = runBlocking {
        // load is a suspend call that runBlocking waits for, so the state is final when it is
        // read.
        ColleagueLoader(store, dataSource).load()

        // c2, registered an hour after c1, comes first; c3 is absent because its owner is not
        // followed.
        assertEquals(listOf("c2", "c1"), shownContacts())
    }

    @Test
    fun applyingAFilter_reloadsWithIt_andLaterLoadsKeepIt() = runBlocking {
        // TEL matches c2's TEL_INBOUND type, and memo = false still accepts c2 with its empty
        // memo.
        val telephoneOnly = FollowingContactFilter(listOf(ContactMethod.TEL), memo = false)

        // applyFilter reloads the colleague list with the filter, which leaves out the meeting c1.
        FilterStore(store, dataSource).applyFilter(FollowingTabState.ContactTarget.Colleague, telephoneOnly)
        assertEquals(listOf("c2"), shownContacts())

        // A plain load afterwards still uses the filter applied above, so c1 stays out.
        ColleagueLoader(store, dataSource).load()
        assertEquals(listOf("c2"), shownContacts())
    }

    @Test
    fun aFilterThatMatchesNothing_showsTheFilteredEmptyState() = runBlocking {
        // No seeded contact is an online meeting, so nothing matches, and memo = true adds a
        // second condition on top.
        val memoAndOnline = FollowingContactFilter(listOf(ContactMethod.ONLINE_MEETING), memo = true)

        FilterStore(store, dataSource).applyFilter(FollowingTabState.ContactTarget.Colleague, memoAndOnline)

        val list = store.stateFlow.value.colleagueContactList as FollowingTabState.ListLoadState.LoadCompleted
        // The empty result is shown as filtered-empty rather than plain empty, because a filter is
        // in effect.
        assertEquals(ContentState.ColleagueFilteredEmpty, list.viewProperty)
    }
}
