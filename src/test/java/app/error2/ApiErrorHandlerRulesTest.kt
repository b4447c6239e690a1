/*
 * Feeds failures straight into an ApiErrorHandler and records which string resource it toasts and
 * which sign-out it forces, through recording fakes. onError takes raw throwables: an IOException
 * and HTTP 500 or 503 only toast, while 412 toasts and signs out. handleApiError takes an already
 * parsed ApiError and returns whether it handled it. The tests expect true for error items that
 * justify a sign-out and false for the rest, which the caller must deal with.
 */
package app.error2

import app.error.ErrorMessageHandler.ToastLength
import com.welrerio.R
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import com.welrerio.domain.entity.SignOutCause
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** Which message the Rx-era API error handler shows for a failure, and when it signs the user out. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorHandlerRulesTest {
    private val shown = mutableListOf<Pair<Int, ToastLength>>()
    /**
     * A plain forceSignOut records null, so the list size counts sign-outs of both kinds and a
     * non-null entry shows the cause given.
     */
    private val signOuts = mutableListOf<SignOutCause?>()

    /**
     * ApiErrorHandler is created through an empty anonymous subclass that passes in the two
     * recording fakes.
     */
    private val handler = object : ApiErrorHandler(
        object : app.error.ErrorMessageHandler {
            override fun showToast(messageId: Int, length: ToastLength) { shown += messageId to length }
        },
        object : ForcedSignOutListener {
            override fun forceSignOut() { signOuts += null }
            override fun forceSignOutWithCause(cause: SignOutCause) { signOuts += cause }
        },
    ) {}

    /**
     * Builds a Retrofit HttpException for the given status with an empty body, so the handler has
     * only the status code to go on.
     */
    private fun httpError(code: Int) =
        HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun networkAndServerFailuresShowTheirMessagesWithoutSigningOut() {
        handler.onError(IOException("offline"))
        handler.onError(httpError(503))
        handler.onError(httpError(500))
        // The shown messages are expected in the order of the onError calls, one toast per
        // failure.
        assertEquals(
            listOf(R.string.error_api_network_error_text, R.string.error_http_unavailable_error_text,
                R.string.error_http_internal_server_error_text),
            shown.map { it.first },
        )
        assertTrue(signOuts.isEmpty())
    }

    @Test
    fun aFailedPreconditionSignsOut() {
        handler.onError(httpError(412))
        assertEquals(R.string.error_http_precon_failed_error_text, shown.single().first)
        // Only the count is checked, so a sign-out through either listener method satisfies it.
        assertEquals(1, signOuts.size)
    }

    @Test
    fun errorItemsDecideTheSignOutAndUnknownItemsAreNotHandled() {
        assertTrue(handler.handleApiError(ApiError(401, null, listOf(Error(ErrorCode.INVALID_ACCESS_TOKEN, null, null)))))
        assertEquals(R.string.error_http_unauthorized_error_text, shown.single().first)

        assertTrue(handler.handleApiError(
            ApiError(403, null, listOf(Error(ErrorCode.IP_ADDRESS_REJECTED, null, mapOf("ipAddress" to "10.0.0.9"))))))
        // The ipAddress detail of the error item is carried into the IpAddressRejected cause.
        assertEquals(SignOutCause.IpAddressRejected("10.0.0.9"), signOuts.last())

        // A 401 item that is not a sign-out reason, and any 400, are left to the caller.
        assertFalse(handler.handleApiError(ApiError(401, null, listOf(Error(ErrorCode.IP_ADDRESS_REJECTED, null, null)))))
        assertFalse(handler.handleApiError(ApiError(400, null, listOf(Error(ErrorCode.INVALID_ACCESS_TOKEN, null, null)))))
        // The two handled items, 401 and 403, each signed out; the two refused ApiErrors added
        // none.
        assertEquals(2, signOuts.size)
    }
}
