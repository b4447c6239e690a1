package memoedit

import android.os.Looper
import api.PersonApi
import api.testRetrofit
import app.send.SendResult
import backend.BackendServer
import event.ApiClient
import fentelor.FenteLorStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import memoeditui.FenteLorEffect
import memoeditui.FenteLorPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Saving the memo of a person's card: a new memo is created and a changed one updated on the server, and the memo
 * screen's store ends in the saved memo; a refused save ends in an error for the screen to show.
 */
@RunWith(RobolectricTestRunner::class)
class SendBizCardMemoActionCreatorTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val scope = CoroutineScope(SupervisorJob())
    private val store = FenteLorStore(dispatcher, screen, FenteLorPresenter())

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        backend.store.table("persons")["p-1"] = mutableMapOf("id" to "p-1")
    }

    @After
    fun tearDown() = backend.stop()

    private fun save(memo: String, isNew: Boolean, personId: String = "p-1") {
        val api = testRetrofit(token).create(PersonApi::class.java)
        SendBizCardMemoActionCreator(dispatcher, scope, api).perform(memo, isNew, personId, "card-1")
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun storedMemo() = backend.store.table("personMemos").values.single()["memo"]

    @Test
    fun aNewMemoIsCreatedAndAChangeUpdatesIt() {
        save("Met at the expo", isNew = true)
        assertEquals("Met at the expo", storedMemo())
        assertEquals(SendResult.SendSucceed("Met at the expo", "p-1"), store.stateFlow.value)

        save("Met at the expo; call in May", isNew = false)
        assertEquals("Met at the expo; call in May", storedMemo())
    }

    @Test
    fun aRefusedSaveEndsInAnErrorForTheScreen() {
        val effect = CoroutineScope(Dispatchers.Unconfined).async { store.eventFlow.first() }

        save("Met at the expo", isNew = false)

        assertEquals(SendResult.Pending, store.stateFlow.value)
        assertEquals(FenteLorEffect.ShowError, runBlocking { effect.await() })
    }
}
