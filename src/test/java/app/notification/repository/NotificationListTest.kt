/*
 * Checks that NotificationRepositoryImpl.fetchNotifications maps each server item to the
 * notification class its type string names. setUp stores two items for one account in the
 * BackendServer's notifications table. One is a VIEWED_BY_OTHER item with content and request
 * arguments; the other has a type the mapping has no class for. The repository is built with that
 * account's token, and the test reads the first page and checks both items by position.
 */
package app.notification.repository

import api.NotificationApi
import api.testRetrofit
import backend.BackendServer
import com.welrerio.domain.entity.UnknownNotification
import com.welrerio.domain.entity.ViewedByOtherNotification
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification list as the app reads it: each item becomes the notification class its type names. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: NotificationRepositoryImpl

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val account = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val notifications = backend.store.table("notifications")
        // Stored fields use the server's names. read becomes isRead on the entity, and content and
        // requestArgs become typed objects.
        notifications["n1"] = mutableMapOf(
            "id" to "n1", "userId" to account.userId, "read" to false, "type" to "VIEWED_BY_OTHER",
            "notifiedDateTime" to "2026-12-01T09:00:00+09:00",
            "content" to mapOf("telvaViaId" to "card-7", "viewedUserCount" to 3),
            "requestArgs" to mapOf("telvaViaId" to "card-7"),
        )
        // A type this version of the app doesn't know yet.
        notifications["n2"] = mutableMapOf("id" to "n2", "userId" to account.userId, "read" to true, "type" to "SOMETHING_NEW")
        repository = NotificationRepositoryImpl(testRetrofit(backend.store.issueToken(account.userId)).create(NotificationApi::class.java))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachNotificationReadsAsItsTypeAndAnUnknownTypeAsUnknown() = runBlocking {
        // null asks for the first page. The indexes below rely on n1 coming before n2.
        val items = repository.fetchNotifications(null).items

        val viewed = items[0] as ViewedByOtherNotification
        assertEquals(3, viewed.content.viewedUserCount)
        assertEquals("card-7", viewed.requestArgs.telvaViaId)
        // read false on the server reads as isRead false.
        assertTrue(!viewed.isRead)
        // The unknown type still yields an item rather than an error, and it keeps its id.
        assertEquals("n2", (items[1] as UnknownNotification).id)
    }
}
