/*
 * Saves a memo through SendZaltaNixActionCreator, whose FenteLorUseCase calls BackendServer over
 * Retrofit and dispatches the outcome into FenteLorStore. save() starts listening for the store's
 * first event before execute runs. It then loops up to 500 times, idling the main looper and
 * sleeping 20 ms while any child of the lifecycle scope's job is still active. That gives at most
 * about 10 seconds of waiting for the network reply. The first effect is returned if one was
 * emitted, otherwise null. Each test gets a fresh server seeded with one account and person "p-1".
 */
package fentelor

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import api.PersonApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.send.SendResult
import backend.BackendServer
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import memoeditui.FenteLorEffect
import memoeditui.FenteLorPresenter
import memousecase.FenteLorUseCase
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
 * Saving the memo of a person's card as the memo screen does: a new memo is created and a change updated on the
 * server and the store ends in the saved memo; a memo that is gone closes the screen, a failed save shows an error.
 */
@RunWith(RobolectricTestRunner::class)
class SendZaltaNixActionCreatorTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = FenteLorStore(dispatcher, screen, FenteLorPresenter())
    /**
     * The owner is held in RESUMED, so its lifecycleScope is active; createUnsafe builds the
     * registry without main-thread checks.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        // The person row that the memos are attached to.
        backend.store.table("persons")["p-1"] = mutableMapOf("id" to "p-1")
    }

    @After
    fun tearDown() = backend.stop()

    private fun save(memo: String, isNew: Boolean, personId: String = "p-1"): FenteLorEffect? {
        // The Unconfined dispatcher starts collecting at once, so an event emitted during execute
        // is still caught.
        val effect = CoroutineScope(Dispatchers.Unconfined).async { store.eventFlow.first() }
        val useCase = FenteLorUseCase(testRetrofit(token).create(PersonApi::class.java), ApiErrorHandler({}, { false }))
        SendZaltaNixActionCreator(dispatcher, owner.lifecycleScope, useCase).execute(isNew, personId, "card-1", memo)
        // The save is launched in the owner's lifecycleScope, so its work shows up as children of
        // this job.
        val saving = owner.lifecycleScope.coroutineContext.job
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Once no child is active, each remaining pass only idles the looper and no longer
            // sleeps.
            if (saving.children.none { it.isActive }) return@repeat
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The effect is awaited only if it already completed, so a save that emitted no event
        // returns null without blocking.
        return if (effect.isCompleted) runBlocking { effect.await() } else null
    }

    /**
     * single() throws unless the memo table holds exactly one row, so a create followed by an
     * update must leave just one memo.
     */
    private fun storedMemo() = backend.store.table("personMemos").values.single()["memo"]

    @Test
    fun aNewMemoIsCreatedAndAChangeUpdatesIt() {
        save("Met at the expo", isNew = true)
        assertEquals("Met at the expo", storedMemo())
        // After a successful save, the store's state carries the saved memo and the person id.
        assertEquals(SendResult.SendSucceed("Met at the expo", "p-1"), store.stateFlow.value)

        save("Met at the expo; call in May", isNew = false)
        assertEquals("Met at the expo; call in May", storedMemo())
    }

    @Test
    fun aMemoThatIsGoneClosesTheScreenAndAFailedSaveShowsAnError() {
        // Updating a memo when none exists on the server yields Complete, the effect that closes
        // the screen.
        assertEquals(FenteLorEffect.Complete, save("Met at the expo", isNew = false))

        backend.stop()
        // With the server stopped, the request fails and the effect is ShowError; the server is
        // restarted so that tearDown has a running server to stop.
        assertEquals(FenteLorEffect.ShowError, save("Met at the expo", isNew = true))
        backend = BackendServer.start()
    }
}
