/*
 * Checks applyRequestHeaderAppendSetting, which makes a Ktor HttpClient send the headers a
 * RequestHeaderSource provides. Source returns fixed client values, a bearer token issued by the
 * BackendServer, and a given device signature, and it records each time a signature is asked for.
 * send builds a client with it, makes one GET, closes the client and returns the status. The
 * server's recorded requests are then read back header by header, including when there is no
 * signature.
 */
package app.network.client

import apiconfig.RequestHeaderSource
import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import backend.BackendServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestHeaderAppenderTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    private inner class Source(private val signature: DeviceAuthorizationHeader?) : RequestHeaderSource {
        val signedAt = mutableListOf<Instant>()
        override fun acceptLanguage() = "ja-JP"
        /**
         * Reads the lateinit token at call time, so no request may be made with Source before
         * setUp has run.
         */
        override fun authorization() = "Bearer $token"
        override fun userAgent() = "AppVer/9.49.0 Android (15; robolectric)"
        override fun lkClient() = "android; version=9.49.0"
        override fun deviceLoggingId() = DeviceLoggingId("log-1")
        /**
         * The instant is recorded even when signature is null, so calls are counted in both cases.
         */
        override fun deviceAuthorization(now: Instant) = signature.also { signedAt += now }
    }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("saburo@example.com", "secret-4", "Saburo").userId)
    }

    @After
    fun tearDown() = backend.stop()

    private fun send(source: Source): Int = runBlocking {
        // A new client for each request, closed after it, so each send applies the settings from
        // scratch.
        val client = HttpClient(OkHttp).apply { applyRequestHeaderAppendSetting(source) }
        client.get(backend.baseUrl + "notifications/NewArrivalCount") { header("Accept-Language", "en") }.status.value
            .also { client.close() }
    }

    @Test
    fun eachRequestGoesOutWithTheClientHeadersAndAFreshDeviceSignature() {
        val source = Source(DeviceAuthorizationHeader("device-1", "Mon, 14 Dec 2026 23:00:00 GMT", "c2lnbmVk"))
        assertEquals(200, send(source))
        // Two sends with one source. The signature is asked for once per request rather than kept
        // from the first, so signedAt ends with 2 entries.
        assertEquals(200, send(source))
        // last() is the second request, so the headers checked are those of a repeat call.
        val sent = backend.requests.last()
        // set, not added: the caller's own Accept-Language is replaced
        assertEquals(listOf("ja-JP"), sent.headers.entries.single { it.key.equals("Accept-Language", true) }.value)
        assertEquals("android; version=9.49.0", sent.header("X-LKClient"))
        assertEquals("AppVer/9.49.0 Android (15; robolectric)", sent.header("User-Agent"))
        assertEquals("log-1", sent.header("X-LK-DEVICE-LOGGING-ID"))
        assertEquals("device-1", sent.header("X-LK-DEVICE-ID"))
        assertEquals("Mon, 14 Dec 2026 23:00:00 GMT", sent.header("X-LK-DEVICE-SIGNED-TIMESTAMP"))
        assertEquals("c2lnbmVk", sent.header("X-LK-DEVICE-AUTHORIZATION"))
        assertEquals(2, source.signedAt.size)
    }

    @Test
    fun withoutDeviceCredentialsTheRequestGoesOutUnsigned() {
        assertEquals(200, send(Source(null)))
        val sent = backend.requests.single()
        // The logging id does not depend on device credentials and is still sent.
        assertEquals("log-1", sent.header("X-LK-DEVICE-LOGGING-ID"))
        assertNull(sent.header("X-LK-DEVICE-ID"))
        assertNull(sent.header("X-LK-DEVICE-AUTHORIZATION"))
    }
}
