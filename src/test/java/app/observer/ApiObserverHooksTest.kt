/*
 * Checks the overridable hooks of ApiObserver when it subscribes to RxJava Singles and
 * Observables. Recorder logs each hook call in order. messages collects the message ids
 * ErrorMessageHandler is asked to show, and signOut ignores forced sign-out. Values reach onResult
 * and onFinally runs once at the end. A 404 goes to onNotFound and an IOException to
 * onNetworkError, and only an observer that keeps the default network hook gets the handler's
 * message.
 */
package app.observer

import app.error.ErrorMessageHandler.ToastLength
import app.error2.ForcedSignOutListener
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The hooks the card edit and card detail observers override: ended once, not found, network error. */
@RunWith(RobolectricTestRunner::class)
class ApiObserverHooksTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val shown = mutableListOf<Int>()
    private val messages = object : ErrorMessageHandler {
        override fun showToast(messageId: Int, length: ToastLength) {
            shown += messageId
        }
    }
    private val signOut = object : ForcedSignOutListener {
        override fun forceSignOut() = Unit
        override fun forceSignOutWithCause(cause: SignOutCause) = Unit
    }

    private inner class Recorder : ApiObserver<String>(messages, signOut, 1) {
        val calls = mutableListOf<String>()
        override fun onResult(value: String) { calls += "value:$value" }
        override fun onNetworkError() { calls += "network" }
        /**
         * Returning true goes with no message being shown for the 404, as the second test checks.
         */
        override fun onNotFound(): Boolean { calls += "notFound"; return true }
        override fun onFinally() { calls += "finally" }
    }

    @Test
    fun aSingleValueAndAStreamEachEndOnce() {
        val single = Recorder()
        Single.just("a").subscribe(single)
        assertEquals(listOf("value:a", "finally"), single.calls)

        val stream = Recorder()
        Observable.just("a", "b").subscribe(stream)
        // Two values, then a single finally: onFinally follows completion, not each value.
        assertEquals(listOf("value:a", "value:b", "finally"), stream.calls)
    }

    @Test
    fun notFoundAndNetworkErrorsReachTheirHooksInsteadOfTheHandlersMessages() {
        val notFound = Recorder()
        // A 404 status with an empty error body is enough to reach onNotFound.
        Single.error<String>(HttpException(Response.error<String>(404, "".toResponseBody()))).subscribe(notFound)
        assertEquals(listOf("notFound", "finally"), notFound.calls)

        val offline = Recorder()
        Single.error<String>(IOException("offline")).subscribe(offline)
        assertEquals(listOf("network", "finally"), offline.calls)
        // Neither error reached ErrorMessageHandler, since Recorder overrides both hooks.
        assertEquals(emptyList<Int>(), shown)
    }

    @Test
    fun anObserverWithoutItsOwnNetworkHookShowsTheHandlersMessage() {
        // An anonymous subclass overriding nothing keeps the default onNetworkError.
        val plain = object : ApiObserver<String>(messages, signOut, 1) {}
        Single.error<String>(IOException("offline")).subscribe(plain)
        assertEquals(listOf(R.string.error_api_network_error_text), shown)
    }
}
