/*
 * Checks the read-state calls of NotificationRepositoryImpl against a BackendServer holding two
 * unread notifications for one account. The unread count is fetched from the server after each
 * call, so a change shows only if the server recorded it. The demo path must send no PATCH
 * request, and patching an id the server does not hold must surface as an HttpException.
 */
package app.notification.repository

import api.NotificationApi
import api.testRetrofit
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryImplTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: NotificationRepositoryImpl

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val account = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val token = backend.store.issueToken(account.userId)
        val notifications = backend.store.table("notifications")
        // Both notifications start unread, so the count begins at 2.
        for (id in listOf("n1", "n2")) notifications[id] = mutableMapOf("id" to id, "userId" to account.userId, "read" to false)
        repository = NotificationRepositoryImpl(testRetrofit(token).create(NotificationApi::class.java))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun markingReadLowersTheUnreadCountHeldByTheServer() = runBlocking {
        // The count goes from 2, to 1 after marking n1, to 0 after marking all.
        assertEquals(2, repository.getUnreadCount())
        repository.markNotificationAsRead("n1", isDemo = false)
        assertEquals(1, repository.getUnreadCount())
        repository.patchAllNotification()
        assertEquals(0, repository.getUnreadCount())
    }

    @Test
    fun demoModeNeverSendsTheReadMark() = runBlocking {
        // With isDemo true nothing goes to the server. That is shown by the absence of any PATCH
        // request and by the count staying at 2.
        repository.markNotificationAsRead("n1", isDemo = true)
        assertTrue(backend.requests.none { it.method == "PATCH" })
        assertEquals(2, repository.getUnreadCount())
    }

    @Test
    fun anUnknownNotificationComesBackAsHttpError() = runBlocking<Unit> {
        try {
            // n9 is not among the stored ids, so the server answers 404. fail throws an
            // AssertionError, which the HttpException catch does not swallow.
            repository.patchNotification("n9")
            fail("a 404 must be thrown by ApiResponseHandler")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
