/*
 * Checks InformationUseCase.getUnreadCount against a local BackendServer. setUp seeds an
 * information table with two unread items for the signed-in user, one read item, and one unread
 * item belonging to another user. The expected 2 therefore holds only if both read state and owner
 * are filtered. The server's recorded requests let the test check the query sent, and a null token
 * gives the refused case.
 */
package app.main.scanner

import api.InformationApi
import api.testRetrofit
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The unread service-information count, read through InformationApi from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InformationUseCaseTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val userId = backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId
        token = backend.store.issueToken(userId)
        val information = backend.store.table("information")
        // Each key starts with the owner's id. i-4 sits under another prefix and must not be
        // counted.
        information["$userId/i-1"] = mutableMapOf("isRead" to false)
        information["$userId/i-2"] = mutableMapOf("isRead" to true)
        information["$userId/i-3"] = mutableMapOf("isRead" to false)
        information["someone-else/i-4"] = mutableMapOf("isRead" to false)
    }

    @After
    fun tearDown() = backend.stop()

    private fun useCase(token: String?) = InformationUseCase(testRetrofit(token).create(InformationApi::class.java))

    @Test
    fun theUnreadCountCountsOnlyTheUsersUnreadInformation() {
        assertEquals(2, runBlocking { useCase(token).getUnreadCount() })
        // single fails if the count endpoint was hit more or fewer times than once.
        val request = backend.requests.single { it.path == "information/count" }
        // The filter travels as scope=UNREAD in the query string.
        assertEquals("UNREAD", request.queryParam("scope"))
    }

    @Test
    fun signedOutTheCountIsRefused() {
        // runBlocking rethrows the suspend call's HttpException as it is, so assertThrows sees its
        // type and its code.
        val error = assertThrows(HttpException::class.java) { runBlocking { useCase(null).getUnreadCount() } }
        assertEquals(401, error.code())
    }
}
