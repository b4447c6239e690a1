/*
 * Runs real Retrofit calls against a local BackendServer and checks how
 * ApiErrorHandler.toErrorResult classifies each refusal. setUp starts the server, registers an
 * account with a token and seeds one company, c-1. Each test then gets a failure from failureOf
 * and passes it to the handler. The handler's first callback appends every sign-out cause to
 * signOuts, so a test can check whether a failure signed the user out; its second callback always
 * answers false.
 */
package app.error

import api.ApiResponseHandler
import api.MelviLixApi
import api.testRetrofit
import backend.BackendServer
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.SignOutCause
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Refusals of the backend stand-in, as the app's error handler maps them. */
@RunWith(RobolectricTestRunner::class)
class BackendErrorMappingTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private val signOuts = mutableListOf<SignOutCause>()
    private val handler = ApiErrorHandler({ signOuts += it }, { false })

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Seeds the only company the tests treat as existing; any other id, such as c-9, is
        // expected to be refused as not found.
        token = backend.store.issueToken(backend.store.addAccount("jiro@example.com", "secret-3", "Jiro").userId)
        backend.store.table("companies")["c-1"] = mutableMapOf("id" to "c-1")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns the exception that checkResponse or the call throws. The AssertionError is an Error,
     * not an Exception, so the catch does not swallow it and the test fails when the call
     * unexpectedly succeeds.
     */
    private fun failureOf(token: String?, companyId: String): Throwable = runBlocking {
        try {
            ApiResponseHandler.checkResponse(testRetrofit(token).create(MelviLixApi::class.java).followCompany(companyId))
            throw AssertionError("the call should have been refused")
        } catch (e: Exception) {
            e
        }
    }

    @Test
    fun anUnknownIdIsNotFoundWithTheServersErrorCode() {
        val result = handler.toErrorResult(failureOf(token, "c-9"))
        assertTrue(result is ApiErrorHandler.ErrorResult.NotFound)
        assertTrue((result as ApiErrorHandler.ErrorResult.NotFound).error.hasError(ErrorCode.NOT_FOUND))
        assertTrue(signOuts.isEmpty())
    }

    @Test
    fun aRefusedTokenSignsOutAndAsksForRetry() {
        val result = handler.toErrorResult(failureOf(null, "c-1"))
        assertTrue(result is ApiErrorHandler.ErrorResult.Retry)
        assertEquals(listOf<SignOutCause>(SignOutCause.InvalidAccessToken), signOuts)
    }

    @Test
    fun aServerThatIsGoneIsANetworkError() {
        // Stopping the server before the call makes the request fail before any HTTP response
        // exists, and the handler maps that to NetworkError.
        backend.stop()
        assertTrue(handler.toErrorResult(failureOf(token, "c-1")) is ApiErrorHandler.ErrorResult.NetworkError)
    }
}
