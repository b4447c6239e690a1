/*
 * Checks how API failures are routed. A screen-instance action creator whose work throws must put
 * one typed error payload, naming itself, on its screen. A 412, or a 401 with the sign-out flag
 * on, signs out instead. The handler's result form maps the same failures to ErrorResult kinds.
 * Each route builds a fresh dispatcher, store, scope and handler, runs the creator, waits for it
 * and drains the main looper before the store is read.
 */
package actioncreator

import android.os.Looper
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import java.io.IOException
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class ApiErrorRoutingTest {

    /**
     * Its only work throws the given failure, so every payload the screen receives comes from the
     * base class's error handling.
     */
    private class FailingCreator(
        override val dispatcher: Dispatcher,
        override val coroutineScope: CoroutineScope,
        override val apiErrorHandler: ApiErrorHandler,
        private val failure: Exception,
    ) : ScreenInstanceApiActionCreator0() {
        override suspend fun createActions() = throw failure
    }

    /** Keeps every error payload that reaches its screen instance. */
    private class ErrorStore(dispatcher: Dispatcher, id: ScreenInstanceId) : FluxStore<Unit>(dispatcher, id) {
        val payloads = mutableListOf<ApiErrorPayload>()
        override fun handleAction(action: Action) {
            if (action is action.ErrorAction) payloads += action.payload
        }
    }

    /**
     * Shared by every route call in one test, so a test's last assertion sees the sign-outs of all
     * its calls, in order.
     */
    private val signOuts = mutableListOf<SignOutCause>()

    private class Routed(val payloads: List<ApiErrorPayload>, val creator: FailingCreator)

    private fun route(failure: Exception, signOutOnEvery401: Boolean = false): Routed {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        val store = ErrorStore(dispatcher, screen)
        val scope = CoroutineScope(SupervisorJob())
        // The second lambda decides whether any 401 signs out. It defaults to false, so a plain
        // 401 becomes an UnauthorizedError.
        val handler = ApiErrorHandler({ signOuts += it }, { signOutOnEvery401 })
        val creator = FailingCreator(dispatcher, scope, handler, failure)

        creator.execute()
        // Joins every child job of the scope so the failure has been handled. It then idles the
        // main looper so anything queued on the main thread runs before the payloads are read.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        return Routed(store.payloads, creator)
    }

    /**
     * Builds a Retrofit HttpException whose JSON error body repeats the code as statusCode; the
     * 400 case reads that value back.
     */
    private fun http(code: Int) = HttpException(
        Response.error<Any>(code, """{"statusCode":$code,"message":"status $code"}""".toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun eachFailureKindReachesTheScreenAsItsOwnErrorFromTheFailingCreator() {
        // Keyed by distinct exception instances. 418 is a code the handler does not name, and it
        // must give UnknownError.
        val cases = mapOf(
            http(400) to ApiErrorPayload.BadRequestError::class,
            http(401) to ApiErrorPayload.UnauthorizedError::class,
            http(500) to ApiErrorPayload.InternalServerError::class,
            http(503) to ApiErrorPayload.HttpUnavailableError::class,
            IOException("offline") to ApiErrorPayload.NetworkError::class,
            http(418) to ApiErrorPayload.UnknownError::class,
        )
        for ((failure, expected) in cases) {
            val routed = route(failure)
            assertEquals(failure.toString(), 1, routed.payloads.size)
            val payload = routed.payloads.single()
            assertEquals(failure.toString(), expected, payload::class)
            // The payload must name the creator that failed, not only reach its screen.
            assertSame(routed.creator, payload.from)
        }
        assertEquals(400, (route(http(400)).payloads.single() as ApiErrorPayload.BadRequestError).error.statusCode)
        assertTrue(signOuts.isEmpty())
    }

    @Test
    fun forcedVersionUpAndSignOutOn401SignOutInsteadOfReportingAnError() {
        // The 412 signs out with ForceVersionUp, and the 401 with the flag on signs out with
        // InvalidAccessToken; neither reaches the store.
        assertTrue(route(http(412)).payloads.isEmpty())
        assertTrue(route(http(401), signOutOnEvery401 = true).payloads.isEmpty())
        assertEquals(listOf(SignOutCause.ForceVersionUp, SignOutCause.InvalidAccessToken), signOuts)
    }

    @Test
    fun repositoriesGetTheSameRoutingAsAResult() {
        val handler = ApiErrorHandler({ signOuts += it }, { false })

        assertTrue(handler.toErrorResult(http(400)) is ApiErrorHandler.ErrorResult.BadRequest)
        assertTrue(handler.toErrorResult(http(401)) is ApiErrorHandler.ErrorResult.Unauthorized)
        assertTrue(handler.toErrorResult(http(500)) is ApiErrorHandler.ErrorResult.ServerError)
        assertTrue(handler.toErrorResult(http(503)) is ApiErrorHandler.ErrorResult.Unavailable)
        assertTrue(handler.toErrorResult(IOException("offline")) is ApiErrorHandler.ErrorResult.NetworkError)
        assertTrue(handler.toErrorResult(http(418)) is ApiErrorHandler.ErrorResult.Unknown)
        // Cancellation maps to the single Cancelled object, checked by identity.
        assertSame(ApiErrorHandler.ErrorResult.Cancelled, handler.toErrorResult(CancellationException()))
        assertTrue(handler.toErrorResult(http(412)) is ApiErrorHandler.ErrorResult.Retry)
        // Only the 412 signs out here: the flag is false, so the 401 just gives Unauthorized.
        assertEquals(listOf(SignOutCause.ForceVersionUp), signOuts)
    }
}
