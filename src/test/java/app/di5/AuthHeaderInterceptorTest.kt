/*
 * Builds an OkHttp client with AuthHeaderInterceptor, wired from local stores that all share one
 * SharedPreferences file. It sends requests to a BackendServer started per test and reads back the
 * headers the server recorded. The token and the device logging id are written into that file
 * before the call, which is how the interceptor finds them, and the default locale is set to Japan
 * so the language header is predictable. One test checks a signed-in call on the API path; the
 * other checks that a URL outside the base path gets no headers.
 */
package app.di5

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.location.KeyCache
import app.location.LocaleSetting
import app.repository.SessionProvider
import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity
import backend.BackendServer
import com.welrerio.domain.entity.AccessToken
import data.local.AccessTokenPreferences
import data.local.AppContextHolder
import data.local.CacheSettingPreferences
import data.local.DeviceLoggingStore
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.RestrictionPreferences
import data.local.StorageMeDataSource
import data.local.UserSessionStore
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OkHttp interceptor that signs the app's Retrofit calls, sending to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest {
    private lateinit var backend: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One preferences file backs every store below, so what a test writes is what the interceptor
     * reads.
     */
    private val preferences = context.getSharedPreferences("interceptor-test", Context.MODE_PRIVATE)
    private val tokens = AccessTokenPreferences(preferences)

    /** The Me table is only read for oversized bodies, which these calls don't send. */
    private val unusedMeDao = object : MeDao() {
        // Each override throws, so any read of the Me table during these calls fails the test
        // instead of returning a value.
        override suspend fun validateMe(item: MeEntity): Int = error("not read")
        override suspend fun insertMe(item: MeEntity) = error("not read")
        override suspend fun persistCard(digest: String): MeEntity? = error("not read")
        override suspend fun validateCard(digest: String, timestamp: String) = error("not read")
        override suspend fun validateCardWithNote(digest: String, timestamp: String) = error("not read")
    }

    /**
     * A new client per call, but all the state lives in the shared preferences, so every client
     * built here behaves the same.
     */
    private fun client(): OkHttpClient {
        val me = MeRepository(
            MeLocalDataSource(
                CacheSettingPreferences(preferences),
                StorageMeDataSource(preferences, unusedMeDao),
                UserSessionStore(),
                JaldeRioSetLocalDataSource(LocaleSetting, preferences),
                preferences,
            ),
        )
        // The anonymous SessionProvider overrides nothing, so only its default members take part.
        val interceptor = AuthHeaderInterceptor(
            object : SessionProvider {},
            me,
            DeviceLoggingStore(preferences),
            tokens,
            RestrictionPreferences(preferences, AppContextHolder(context)),
            KeyCache(),
            LocaleSetting,
        )
        return OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The language header follows the default locale, and Japan yields "ja".
        Locale.setDefault(Locale.JAPAN)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aSignedInCallToTheApiCarriesTheStoredTokenAndIsAccepted() {
        val userId = backend.store.addAccount("kuro@example.com", "secret-5", "Kuro").userId
        tokens.saveAccessToken(AccessToken(backend.store.issueToken(userId)))
        // The logging id goes in under the key the device logging store reads, and commit() writes
        // it before the call is made.
        preferences.edit().putString("key.device.logging.id", "log-3").commit()

        // use() closes the response once its status code has been read.
        val code = client().newCall(Request.Builder().url(backend.baseUrl + "notifications/NewArrivalCount").build())
            .execute().use { it.code }

        assertEquals(200, code)
        // single() also asserts that the interceptor caused exactly one request.
        val sent = backend.requests.single()
        assertEquals("ja", sent.header("Accept-Language"))
        assertEquals("log-3", sent.header("X-LK-DEVICE-LOGGING-ID"))
        // Only the scheme is checked here; the 200 above shows the server accepted the issued
        // token.
        assertEquals(true, sent.header("Authorization")!!.startsWith("Bearer "))
    }

    @Test
    fun aCallOutsideTheApiBaseUrlGetsNoHeaders() {
        tokens.saveAccessToken(AccessToken("token-1"))
        // Only the path segment differs from the API base while the host stays the same, so this
        // relies on baseUrl containing "/v34/".
        val outside = backend.baseUrl.replace("/v34/", "/other/")

        client().newCall(Request.Builder().url(outside).build()).execute().close()

        val sent = backend.requests.single()
        assertNull(sent.header("Authorization"))
        // Neither the token nor the client header is added, even though a token is stored.
        assertNull(sent.header("X-LKClient"))
    }
}
