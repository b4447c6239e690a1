/*
 * Runs the candidate fetch action creator against a proxy API and reads the result from the
 * candidate store, which shares its dispatcher. fetch launches the request in a fresh scope, waits
 * for its child coroutines, then idles the main looper so the store has applied the dispatched
 * action. A returned candidate becomes the store's id, and a 404 becomes a candidate of null. A
 * 403 becomes Forbidden and a 503 becomes Unavailable.
 */
package virtualcard.candidate

import android.os.Looper
import api.VirtualCardApi
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard
import event.ApiClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * The card offered for turning into a virtual card: the server's candidate, none when it has none,
 * or why the registration screens cannot offer one.
 */
@RunWith(RobolectricTestRunner::class)
class CandidateFetchTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = VirtualCardCandidateStore(dispatcher, screen)

    /** The candidate API answering with [answer]; nothing else is called on it. */
    private fun api(answer: () -> CandidateVirtualCard): VirtualCardApi =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VirtualCardApi::class.java)) { _, method, _ ->
            if (method.name == "getCandidateVirtualCard") answer() else error("not used: ${method.name}")
        } as VirtualCardApi

    /**
     * Builds a Retrofit HttpException for the given status, with a JSON error body carrying the
     * same code and a message.
     */
    private fun http(code: Int) = HttpException(
        Response.error<Any>(code, """{"statusCode":$code,"message":"status $code"}""".toResponseBody("application/json".toMediaType()))
    )

    private fun fetch(answer: () -> CandidateVirtualCard): VirtualCardCandidateState? {
        // The scope has no dispatcher, so its coroutines run on Dispatchers.Default. The
        // SupervisorJob keeps a failing child from cancelling the scope.
        val scope = CoroutineScope(SupervisorJob())
        CandidateFetchActionCreator(ApiErrorHandler({}, { false }), dispatcher, scope, api(answer)).execute()
        // The request runs off the main thread, so the coroutines are joined first. Only then does
        // idling the main looper deliver the result to the store.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun theServersCandidateIsOfferedAndNoCandidateOffersNone() {
        fetch { CandidateVirtualCard("card-7") }
        assertEquals(TelvaViaId("card-7"), store.getCandidateTelvaViaId())

        // The same store is reused, so a 404 after the card clears the id back to null.
        assertEquals(VirtualCardCandidateState.Candidate(null), fetch { throw http(404) })
        assertNull(store.getCandidateTelvaViaId())
    }

    @Test
    fun aRefusedOrUnavailableServerShowsWhyNoCandidateIsOffered() {
        // A refusal and an unavailable server each get their own state, so the screens can show
        // why no candidate is offered.
        assertEquals(VirtualCardCandidateState.Forbidden, fetch { throw http(403) })
        assertEquals(VirtualCardCandidateState.Unavailable, fetch { throw http(503) })
    }
}
