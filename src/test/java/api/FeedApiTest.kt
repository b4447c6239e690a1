/*
 * Fetches the feed from a local backend server seeded with two items: one company news item and
 * one personnel change item from an unrecognised source. Each must be read as the class its type
 * field names, newest first.
 */
package api

import backend.BackendServer
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.UnknownZalmeBex
import com.welrerio.domain.entity.ZalmeBex
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed as the app reads it: each item becomes the class its type names, newest first. */
@RunWith(RobolectricTestRunner::class)
class FeedApiTest {
    private lateinit var backend: BackendServer
    private lateinit var api: FeedApi

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Each feed row carries this account's userId, and the API is built with a token issued
        // for the same user.
        val account = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val feeds = backend.store.table("feeds")
        feeds["f1"] = mutableMapOf(
            "userId" to account.userId, "type" to "COMPANY_NEWS", "id" to "n-1", "feedId" to "f1", "title" to "New plant",
            "body" to "Opening in May", "companyName" to "Acme", "publishedDate" to "2026-12-01T09:00:00+09:00",
            "ogpImageUrls" to emptyList<String>(), "companyNewsUrl" to "https://acme.example/news/1", "isFollowingCompany" to true,
        )
        feeds["f2"] = mutableMapOf(
            "userId" to account.userId, "type" to "ZALME_BEX", "feedId" to "f2", "publishedDate" to "2026-12-02T09:00:00+09:00",
            "newsSourceType" to "A_SOURCE_NOT_KNOWN_YET",
            "newsSourceInfo" to mapOf("id" to "z-1", "title" to "Moves", "headline" to "New head of sales", "publishedDate" to "2026-12-02T09:00:00+09:00"),
        )
        api = testRetrofit(backend.store.issueToken(account.userId)).create(FeedApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachFeedItemReadsAsTheClassItsTypeNames() = runBlocking {
        // Called with null. f2's publishedDate is a day later than f1's, so f2 is expected at
        // index 0.
        val page = api.getFeeds(null)

        val personnel = page.items[0] as ZalmeBex<*>
        assertEquals("f2", personnel.feedId)
        assertEquals("New head of sales", (personnel.newsSourceInfo as UnknownZalmeBex).headline)
        assertEquals("New plant", (page.items[1] as CompanyNews).title)
    }
}
