/*
 * Reads a person's contacts through the repository against a BackendServer started for each test.
 * The server holds one account, one person p-1 and five meeting contacts c-1 to c-5 on consecutive
 * days. contacts calls searchPersons sorted by start date descending, with every contact type
 * included. The tests check paging from an offset and the result for an unknown person.
 */
package app.person.repository

import api.PersonApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.state.ContactsState
import backend.BackendServer
import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A person's contacts as the person detail and contact list pages read them. */
@RunWith(RobolectricTestRunner::class)
class PersonRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: PersonRepository

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        backend.store.table("persons")["p-1"] = mutableMapOf("id" to "p-1")
        // Contact c-N starts on day N, so newest first means c-5, c-4, c-3, c-2, c-1.
        for (day in 1..5) {
            backend.store.table("personContacts")["c-$day"] = mutableMapOf(
                "id" to "c-$day", "personId" to "p-1", "type" to "MEETING",
                "owner" to mapOf("userId" to "user-1", "userName" to "Taro", "departmentName" to "Sales", "lastImageUpdateTime" to null),
                "startDate" to "2026-12-0${day}T10:00:00+09:00", "startTime" to null, "caption" to null, "title" to "Visit $day",
                "memo" to null, "reaction" to mapOf("ownReactionType" to null, "reactionCounts" to emptyList<Any>()),
                "hasAttachment" to false, "messageThreadCount" to 0,
            )
        }
        // The Retrofit client carries the token issued for the account added above.
        repository = PersonRepository(testRetrofit(token).create(PersonApi::class.java), ApiErrorHandler({}, { false }))
    }

    /**
     * Stops the server started in setUp so each test begins with a fresh one.
     */
    @After
    fun tearDown() = backend.stop()

    private fun contacts(personId: String, limit: Int, offset: Int) = runBlocking {
        repository.searchPersons(
            personId, ContactSort.CONTACT_START_DATE_TIME_DESC, ScopeType.ALL, "ALL",
            limit = limit, offset = offset, extends = ContactType.entries.toTypedArray(),
        )
    }

    @Test
    fun contactsComeNewestFirstInPagesOfTheLimitFromTheOffset() {
        // With limit 2 and offset 1, the newest contact c-5 is skipped and the next two, c-4 and
        // c-3, are returned.
        val page = contacts("p-1", limit = 2, offset = 1) as ContactsState.Success
        assertEquals(listOf("c-4", "c-3"), page.contacts.map { it.id })
    }

    @Test
    fun anUnknownPersonGivesNoContacts() {
        // An unknown person id is expected to yield ContactsRetry rather than an empty success.
        assertEquals(ContactsState.ContactsRetry, contacts("nobody", limit = 4, offset = 0))
    }
}
