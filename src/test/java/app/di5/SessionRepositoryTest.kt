/*
 * Installs SessionRepository's headers on a Ktor client (OkHttp engine) through
 * applyRequestHeaderAppendSetting, sends one GET per test to a BackendServer started per test, and
 * checks the recorded headers. The repository reads the token, logging id, device id and device
 * key from one SharedPreferences file, so each test sets the headers by what it writes there. The
 * signed case recomputes the device signature itself: HMAC-SHA512 keyed by the decoded device key,
 * over the timestamp header followed by the device id, encoded as Base64 without wrapping.
 */
package app.di5

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.location.KeyCache
import app.location.LocaleSetting
import app.network.client.applyRequestHeaderAppendSetting
import backend.BackendServer
import com.welrerio.domain.entity.AccessToken
import data.local.AccessTokenPreferences
import data.local.AppContextHolder
import data.local.DeviceLoggingStore
import data.local.RestrictionPreferences
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's header source (SessionRepository, reading the stored token and device credentials) on the API client. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private lateinit var backend: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
    private val tokens = AccessTokenPreferences(preferences)
    private val repository = SessionRepository(
        languageProvider = LocaleSetting,
        accessTokenSource = tokens,
        deviceLoggingIdSource = DeviceLoggingStore(preferences),
        deviceAuthenticationSource = RestrictionPreferences(preferences, AppContextHolder(context)),
        deviceAuthorizationUtils = KeyCache(),
    )

    @Before
    fun setUp() {
        backend = BackendServer.start()
        Locale.setDefault(Locale.JAPAN)
    }

    @After
    fun tearDown() = backend.stop()

    private fun send(): Int = runBlocking {
        // A new client for each send, closed once the status is read; the repository supplies the
        // headers for the request.
        val client = HttpClient(OkHttp).apply { applyRequestHeaderAppendSetting(repository) }
        client.get(backend.baseUrl + "notifications/NewArrivalCount").status.value.also { client.close() }
    }

    @Test
    fun aSignedInDeviceSendsItsTokenAndASignatureOverTimestampAndDeviceId() {
        val userId = backend.store.addAccount("shiro@example.com", "secret-5", "Shiro").userId
        tokens.saveAccessToken(AccessToken(backend.store.issueToken(userId)))
        // The key is stored Base64-encoded, while the signature below is keyed with the raw bytes,
        // so the repository must decode the key before signing.
        val key = Base64.encodeToString("device-secret".toByteArray(), Base64.NO_WRAP)
        // These are the keys the device stores read; commit() writes them synchronously before the
        // request goes out.
        preferences.edit().putString("key.device.authorization", key).putString("key.device.id", "device-7")
            .putString("key.device.logging.id", "log-7").commit()

        assertEquals(200, send())
        val sent = backend.requests.single()
        assertEquals("ja", sent.header("Accept-Language"))
        assertEquals("android; version=9.49.0", sent.header("X-LKClient"))
        assertEquals("log-7", sent.header("X-LK-DEVICE-LOGGING-ID"))
        // With a logging id, the User-Agent carries it in parentheses after the app version; the
        // unsigned test shows that part absent.
        assertEquals(true, sent.header("User-Agent")!!.startsWith("AppVer/9.49.0 (DeviceLoggingId/log-7) Android ("))
        assertEquals("device-7", sent.header("X-LK-DEVICE-ID"))
        val timestamp = sent.header("X-LK-DEVICE-SIGNED-TIMESTAMP")!!
        // The same algorithm and key bytes as the device header. For a timestamp T, the signed
        // text is T followed by "device-7".
        val mac = Mac.getInstance("HmacSHA512").apply { init(SecretKeySpec("device-secret".toByteArray(), "HmacSHA512")) }
        val expected = Base64.encodeToString(mac.doFinal((timestamp + "device-7").toByteArray()), Base64.NO_WRAP)
        assertEquals(expected, sent.header("X-LK-DEVICE-AUTHORIZATION"))
    }

    @Test
    fun withoutAStoredTokenOrDeviceCredentialsTheBackendRefusesTheUnsignedRequest() {
        assertEquals(401, send())
        val sent = backend.requests.single()
        // With no stored token, Authorization is still sent but empty, while the device id header
        // is left out entirely.
        assertEquals("", sent.header("Authorization"))
        assertNull(sent.header("X-LK-DEVICE-ID"))
        assertEquals(true, sent.header("User-Agent")!!.startsWith("AppVer/9.49.0 Android ("))
    }
}
