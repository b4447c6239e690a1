/*
 * Checks reading the thread list and a message's reaction users through the MessageApi held by
 * GroupRepository. setUp posts one message from the signed-in user to a colleague and keeps the
 * thread and message ids. The colleague then likes the message through a second client carrying
 * the colleague's token. The signed-in user's client adds the RxJava2 adapter, so one MessageApi
 * serves both the suspend calls in setUp and the Observable reads in the test.
 */
package app.message.common

import api.MessageApi
import api.testRetrofit
import backend.BackendServer
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.UserMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The message list and reaction users pages, read from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: GroupRepository
    private lateinit var threadId: String
    private lateinit var messageId: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("hanako@example.com", "secret-1", "Hanako")
        val colleague = backend.store.addAccount("ken@example.com", "secret-2", "Ken")
        // The RxJava2 adapter is what lets fetchThreads and fetchReactionUsers return Observables.
        // The suspend sendMessage is handled by Retrofit without it.
        val retrofit: Retrofit = testRetrofit(backend.store.issueToken(me.userId)).newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val api = retrofit.create(MessageApi::class.java)
        repository = GroupRepository(api)
        val posted = runBlocking {
            api.sendMessage("Kick-off on Monday", arrayOf(colleague.userId), null, null)
        }.originMessage as UserMessage
        threadId = posted.threadId!!
        messageId = posted.messageId
        // The reaction is sent with the colleague's token, so it is recorded as the colleague's
        // and not the poster's.
        val colleagueApi = testRetrofit(backend.store.issueToken(colleague.userId)).create(MessageApi::class.java)
        runBlocking {
            colleagueApi.reactToMessage(threadId, messageId, MessageReactionType.LIKE)
        }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theThreadListShowsThePostedThreadAndItsReactions() {
        // Page 1 with up to 50 threads; only the one posted thread exists.
        val threads = repository.api.fetchThreads(1, 50).blockingFirst()
        assertEquals(listOf(threadId), threads.map { it.threadId })
        assertEquals("Kick-off on Monday", (threads.single().representativeMessage as UserMessage).text)

        // body() is nullable on a Retrofit Response, so !! fails the test on an empty body. Only
        // the colleague reacted, so the list holds one name.
        val users = repository.api.fetchReactionUsers(threadId, messageId, 1, 100).blockingFirst().body()!!
        assertEquals(listOf("Ken"), users.map { it.user.name })
    }
}
