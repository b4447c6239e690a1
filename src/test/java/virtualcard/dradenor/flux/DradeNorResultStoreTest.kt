/*
 * Checks the sequence of results the smart entry result store sets. An observer registered before
 * each test records every value into seen. Results arrive either as DradeNorEvent, which is passed
 * through, or as ErrorAction carrying an ApiErrorPayload. Errors count only when the payload's
 * source is the refetch creator built here, which the last test shows by sending one from another
 * source.
 */
package virtualcard.dradenor.flux

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.DradeNorUrl
import com.welrerio.domain.entity.Error
import com.welrerio.flux.core.network.ApiErrorPayload
import erroraction.ErrorAction
import event.Action
import event.ApiClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registrationstate.EntryResult
import screen.ScreenInstanceStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import usecase.UseCase

/**
 * The smart entry URL fetch result the virtual card main screen shows: the fetched URL, or which
 * error message, and the progress always ending after an error of the fetch.
 */
@RunWith(RobolectricTestRunner::class)
class DradeNorResultStoreTest {
    /**
     * An anonymous ScreenInstanceId; the dispatcher and the store are built on this one instance.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = DradeNorResultStore(dispatcher, screen)
    private val seen = mutableListOf<EntryResult>()

    /**
     * Its lifecycle is never moved on from its initial state; it exists only to supply
     * lifecycleScope to the creator.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    // Only the identity of the fetch creator matters to the store: its collaborators are never called.
    private val unusedRepository = Proxy.newProxyInstance(
        VirtualCardRepository::class.java.classLoader,
        arrayOf(VirtualCardRepository::class.java),
    ) { _, _, _ -> throw UnsupportedOperationException() } as VirtualCardRepository

    /**
     * Built so the error payloads can name it as their source.
     */
    private val refetch = DradeNorUrlReFetchActionCreator(
        ApiErrorHandler({}, { false }), dispatcher, owner.lifecycleScope, UseCase(Any(), Any()), unusedRepository,
    )

    /**
     * Each dispatch is followed by draining the main looper, so the observer has run before the
     * caller asserts.
     */
    private fun send(action: Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A 400 whose body holds a single Error with the given code and no field or detail, sourced
     * from refetch.
     */
    private fun badRequest(code: ErrorCode) =
        ApiErrorPayload.BadRequestError(refetch, ApiError(400, null, listOf(Error(code, null, null))))

    /**
     * Runs before each test, so seen holds every value from the first dispatch on.
     */
    @Before
    fun observe() {
        store.state.observeForever { seen += it }
    }

    @Test
    fun theFetchedUrlReachesTheScreen() {
        val fetched = EntryResult.Success(DradeNorUrl("https://entry.example.com/e/1"), "service-1")
        // The three events are expected back unchanged and in order, Cancelled and Idle included.
        send(DradeNorEvent(EntryResult.Cancelled))
        send(DradeNorEvent(fetched))
        send(DradeNorEvent(EntryResult.Idle))

        assertEquals(listOf(EntryResult.Cancelled, fetched, EntryResult.Idle), seen)
    }

    @Test
    fun eachFetchErrorShowsItsMessageThenEndsTheProgress() {
        // Expected mapping: network failure to Unavailable, REQUIRED to Empty, INVALID_ECARD to
        // Unknown, and both INVALID_ECARD_TOKEN and a 500 to Timeout.
        val cases = listOf(
            ApiErrorPayload.NetworkError(refetch, java.io.IOException("offline")) to EntryResult.Unavailable,
            badRequest(ErrorCode.REQUIRED) to EntryResult.Empty,
            badRequest(ErrorCode.INVALID_ECARD) to EntryResult.Unknown,
            badRequest(ErrorCode.INVALID_ECARD_TOKEN) to EntryResult.Timeout,
            ApiErrorPayload.InternalServerError(refetch, ApiError(500)) to EntryResult.Timeout,
        )
        for ((payload, message) in cases) {
            // Cleared per case, so each check sees only what its own error produced.
            seen.clear()
            send(ErrorAction(payload))
            // The payload's text is the assertion message, naming the failing case. Each error
            // must give its message and then Idle, nothing more.
            assertEquals(payload.toString(), listOf(message, EntryResult.Idle), seen)
        }
    }

    @Test
    fun errorsOfOtherCreatorsLeaveTheResult() {
        // Shares the test's dispatcher, so its errors differ from refetch's only by their source.
        val other = object : ScreenInstanceStore {
            override val dispatcher = this@DradeNorResultStoreTest.dispatcher
            override val coroutineScope = CoroutineScope(SupervisorJob())
        }
        // Sets a known state first, then clears the record, so the check below sees only what the
        // foreign error causes.
        send(DradeNorEvent(EntryResult.Idle))
        seen.clear()

        send(ErrorAction(ApiErrorPayload.NetworkError(other, java.io.IOException("offline"))))

        assertEquals(emptyList<EntryResult>(), seen)
    }
}
