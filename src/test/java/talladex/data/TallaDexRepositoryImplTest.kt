/*
 * Exercises the following repository against an in-process backend server, where follows are rows
 * in the userFollows table. The repository keeps a following count in the shared OptionHolder.
 * setUp seeds one signed-in account, three colleagues in two departments and one department row.
 * It then builds the repository over a Retrofit client carrying that account's token, and tearDown
 * stops the server. The tests show the count is fetched once and cached, moved by single follows
 * and unfollows, and left alone by department follows and refused calls. It is fetched again after
 * resetCountOnMemory.
 */
package talladex.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import app.count.OptionValue
import backend.BackendServer
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class TallaDexRepositoryImplTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: TallaDexRepositoryImpl
    /**
     * Kept as a field so a test can read the cached count directly rather than through the
     * repository.
     */
    private val holder = OptionHolder()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        val users = backend.store.table("users")
        // u-2 and u-3 share department d-1, so a bulk follow of d-1 adds exactly those two; u-4 is
        // in d-2.
        users["u-2"] = mutableMapOf("id" to "u-2", "name" to "Hanako", "udepartmentId" to "d-1")
        users["u-3"] = mutableMapOf("id" to "u-3", "name" to "Jiro", "udepartmentId" to "d-1")
        users["u-4"] = mutableMapOf("id" to "u-4", "name" to "Saburo", "udepartmentId" to "d-2")
        backend.store.table("udepartments")["d-1"] = mutableMapOf("id" to "d-1", "name" to "Sales")
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        repository = TallaDexRepositoryImpl(
            testRetrofit(backend.store.issueToken(me.userId)).create(FollowingApi::class.java),
            PerSameUserPreferences(prefs),
            holder,
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Follow rows are keyed with a slash before the followed user's id, so the text after the
     * first slash gives the set of followed ids.
     */
    private fun followed() = backend.store.table("userFollows").keys.map { it.substringAfter('/') }.toSet()

    @Test
    fun followingAndUnfollowingColleaguesChangesTheServerAndMovesTheCachedCount() = runBlocking {
        repository.followColleagues(listOf("u-2"))
        // nothing cached yet: the count is fetched from the server once, then kept
        assertEquals(OptionValue.Cached(1), repository.getFollowingCountAndStoreIfNeeded())
        // Once a count is cached, each call returns it moved by the number of ids: 1 + 1 = 2 here,
        // and the unfollow below gives 2 − 1 = 1.
        assertEquals(OptionValue.Cached(2), repository.followColleagues(listOf("u-4")))
        assertEquals(setOf("u-2", "u-4"), followed())
        assertEquals(OptionValue.Cached(1), repository.unfollowColleagues(listOf("u-2")))
        assertEquals(setOf("u-4"), followed())
        val delete = backend.requests.last()
        // The unfollow goes out as a DELETE with a form body listing the ids as userIds[], where
        // the brackets are URL-encoded as %5B%5D.
        assertEquals("DELETE" to "userIds%5B%5D=u-2", delete.method to String(delete.body))
    }

    @Test
    fun aRefusedFollowThrowsAndLeavesTheCachedCountAsItWas() = runBlocking {
        assertEquals(OptionValue.Cached(0), repository.getFollowingCountAndStoreIfNeeded())
        // Following an unknown user gets a 404. The HttpException reaches the caller, the cached 0
        // is untouched and no row is stored.
        val error = runCatching { repository.followColleagues(listOf("nobody")) }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
        assertEquals(OptionValue.Cached(0), holder.option)
        assertTrue(followed().isEmpty())
    }

    @Test
    fun aResetCountIsFetchedAgainAndDepartmentFollowsLeaveItAlone() = runBlocking {
        assertEquals(OptionValue.Cached(0), repository.getFollowingCountAndStoreIfNeeded())
        // A department follow adds two rows on the server, yet the next read still returns the
        // cached 0. Only after resetCountOnMemory does a read fetch the server's 2.
        repository.bulkFollowColleagues(listOf("d-1"))
        assertEquals(setOf("u-2", "u-3"), followed())
        assertEquals(OptionValue.Cached(0), repository.getFollowingCountAndStoreIfNeeded())
        repository.resetCountOnMemory()
        assertEquals(OptionValue.Cached(2), repository.getFollowingCountAndStoreIfNeeded())
        repository.bulkUnfollowColleagues(listOf("d-1"))
        assertTrue(followed().isEmpty())
    }
}
