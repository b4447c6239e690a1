/*
 * Follows and then unfollows a company through the API against a local backend server. It checks
 * the server's followedCompanies table after each call and how the unfollow request is sent.
 */
package api

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MelviLixApiTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val account = backend.store.addAccount("hanako@example.com", "secret-2", "Hanako")
        token = backend.store.issueToken(account.userId)
        backend.store.table("companies")["c-1"] = mutableMapOf("id" to "c-1", "name" to "Example Trading")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun followThenUnfollowChangesWhatTheServerHolds() = runBlocking {
        val api = testRetrofit(token).create(MelviLixApi::class.java)
        ApiResponseHandler.checkResponse(api.followCompany("c-1"))
        // Keys are userId/companyId; the first account the store adds is expected to get user-1.
        assertEquals(setOf("user-1/c-1"), backend.store.table("followedCompanies").keys)
        // unfollow is a DELETE that carries the id as a form field, not in the path
        ApiResponseHandler.checkResponse(api.unfollowCompany("c-1"))
        // The last recorded request is the unfollow; its body is compared as raw form-encoded
        // text.
        val delete = backend.requests.last()
        assertEquals("DELETE" to "id=c-1", delete.method to String(delete.body))
        assertTrue(backend.store.table("followedCompanies").isEmpty())
    }
}
