package app.httpclient.plugins

import backend.BackendServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The client's default headers go out with every request, but never over a header the request sets itself. */
@RunWith(RobolectricTestRunner::class)
class DefaultRequestTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("shiro@example.com", "secret-5", "Shiro").userId)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun defaultsFillOnlyTheHeadersTheRequestLacks() = runBlocking {
        val client = HttpClient(OkHttp) {
            install(DefaultRequest) {
                headers.append("Authorization", "Bearer $token")
                headers.append("Accept-Language", "ja-JP")
            }
        }
        val status = client.get(backend.baseUrl + "notifications/NewArrivalCount") {
            header("Accept-Language", "en")
        }.status.value
        client.close()

        assertEquals(200, status)
        val sent = backend.requests.single()
        assertEquals("en", sent.header("Accept-Language"))
        assertEquals("Bearer $token", sent.header("Authorization"))
    }
}
