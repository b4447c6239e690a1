/*
 * Exercises MessageRepositoryImpl and MessageRemoteDataSource over Retrofit against a
 * BackendServer started afresh for each test, which holds three accounts: an author, a colleague
 * added to every new thread, and an outsider who never is. post() sends a CreateThreadThenPost
 * action as the author. The tests then read the thread back through the data source, react through
 * the repository, and inspect the server's store tables directly. Read failures come back as
 * thread states chosen by ApiErrorHandler, while a failed reaction is thrown as an HttpException.
 */
package app.data.repository

import api.MessageApi
import api.testRetrofit
import app.data.messages.MessageRemoteDataSource
import app.data.messages.MessageResponseConverter
import app.error.ApiErrorHandler
import app.message.model.MessageAttachingInformation
import app.message.model.MessageBody
import app.message.model.MessageSendAction
import app.registry.PostingMessage
import app.state.MessageThreadState
import backend.BackendServer
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.MessageThreadDetail
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Posting a message to colleagues, reading the thread back and reacting to it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageRepositoryImplTest {
    private lateinit var backend: BackendServer
    private lateinit var authorApi: MessageApi
    private lateinit var colleagueId: String
    private lateinit var outsiderApi: MessageApi
    /**
     * The first lambda does nothing and the second returns false. With this handler the tests
     * expect a refused read (403) to come back as Idle and a missing thread (404) as Retrying.
     */
    private val handler = ApiErrorHandler({}, { false })

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val author = backend.store.addAccount("hanako@example.com", "secret-1", "Hanako")
        val colleague = backend.store.addAccount("ken@example.com", "secret-2", "Ken")
        val outsider = backend.store.addAccount("mai@example.com", "secret-3", "Mai")
        colleagueId = colleague.userId
        // Each API sends a token the store issued for that user, so the server sees the author and
        // the outsider as separate callers. The colleague gets no API and only appears as a
        // recipient id.
        authorApi = testRetrofit(backend.store.issueToken(author.userId)).create(MessageApi::class.java)
        outsiderApi = testRetrofit(backend.store.issueToken(outsider.userId)).create(MessageApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * runBlocking lets the setup-style helper call the suspending send. The cast makes the test
     * fail if sendMessage returns anything other than a MessageThreadDetail.
     */
    private fun post(text: String): MessageThreadDetail = runBlocking {
        val action = MessageSendAction.CreateThreadThenPost(
            PostingMessage(MessageBody(text), MessageAttachingInformation(contactId = ContactId("contact-7"))),
            arrayListOf(colleagueId),
        )
        // A fresh repository and data source are built on every call; only authorApi and handler
        // are shared between posts.
        MessageRepositoryImpl(authorApi, MessageRemoteDataSource(handler, authorApi, MessageResponseConverter()))
            .sendMessage(action) as MessageThreadDetail
    }

    @Test
    fun aPostedMessageOpensAThreadThatItsMembersReadAndReactTo() = runBlocking {
        val origin = post("Lunch at noon?").originMessage as UserMessage
        // The thread id comes from the posted origin message, and !! fails the test if the server
        // returned none.
        val threadId = origin.threadId!!

        val read = MessageRemoteDataSource(handler, authorApi, MessageResponseConverter()).getMessageThreadDetail(threadId)
        val detail = (read as MessageThreadState.MessageThreadSuccess).messageThreadDetail
        assertEquals("Lunch at noon?", (detail.originMessage as UserMessage).text)
        assertEquals("contact-7", (detail.originMessage as UserMessage).mentionedContactId)
        // Names are compared as a set, so the server's member order does not matter; the author
        // counts as a member next to the colleague.
        assertEquals(setOf("Hanako", "Ken"), detail.joinedUsers.map { it.name }.toSet())

        MessageRepositoryImpl(authorApi, MessageRemoteDataSource(handler, authorApi, MessageResponseConverter()))
            .postReaction(ThreadId(threadId), origin.messageId, MessageReactionType.LIKE)
        // single() also asserts that exactly one reaction row was stored, and that the enum
        // reached the server under its name.
        assertEquals("LIKE", backend.store.table("messageReactions").values.single()["reactionType"])
    }

    @Test
    fun reactingToAMessageThatIsGoneFails() = runBlocking {
        val repository = MessageRepositoryImpl(authorApi, MessageRemoteDataSource(handler, authorApi, MessageResponseConverter()))
        // runCatching turns the thrown error into a value so its HTTP code can be read. If
        // postReaction does not throw, or throws something else, the cast below fails the test.
        val failure = runCatching { repository.postReaction(ThreadId("t-404"), "m-404", MessageReactionType.LIKE) }.exceptionOrNull()
        assertEquals(404, (failure as HttpException).code())
        // The refused call must leave no reaction row behind.
        assertTrue(backend.store.table("messageReactions").isEmpty())
    }

    @Test
    fun aThreadReadsAsTheErrorHandlerMapsTheRefusal() = runBlocking {
        // The thread exists with the author and the colleague as members, so the outsider's read
        // below is refused rather than not found.
        val threadId = (post("Budget draft").originMessage as UserMessage).threadId!!
        // Not a member of the thread: refused (403), which the data source keeps as Idle.
        assertSame(
            MessageThreadState.MessageThreadIdle,
            MessageRemoteDataSource(handler, outsiderApi, MessageResponseConverter()).getMessageThreadDetail(threadId),
        )
        // No such thread (404): Retrying.
        assertSame(
            MessageThreadState.MessageThreadRetrying,
            MessageRemoteDataSource(handler, authorApi, MessageResponseConverter()).getMessageThreadDetail("t-missing"),
        )
    }
}
