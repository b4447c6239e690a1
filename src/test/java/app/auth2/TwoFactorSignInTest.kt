package app.auth2

import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import backend.BackendServer
import backend.endpoints.TwoFactorEndpoints
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.OneTimePasswordRequired
import com.welrerio.domain.entity.Success
import data.local.AccessTokenPreferences
import data.local.OneTimePasswordDeviceIdLocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * Two-factor sign-in as the two-factor screen runs it on the object graph's AuthRepository: the
 * password answers with a one-time password challenge, the mailed code signs in and makes the
 * device trusted, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSignInTest {
    private val component = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        .componentHolder.generatedComponent() as AppComponent
    private val preferences get() = component.defaultPreferencesProvider.get()

    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val account = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table(TwoFactorEndpoints.ACCOUNTS)[account.userId] = mutableMapOf()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun mailedCode() = backend.store.table(TwoFactorEndpoints.MAILS)["taro@example.com"]!!["code"] as String

    @Test
    fun theMailedOneTimePasswordSignsInAndTheDeviceIsTrustedAfterwards() = runBlocking {
        val repository = component.authRepositoryProvider.get()
        val challenge = repository.login("taro@example.com", "correct-horse")
        assertTrue(challenge is OneTimePasswordRequired)
        assertNull(AccessTokenPreferences(preferences).loadAccessToken())

        var succeeded = false
        repository.verifyOneTimePassword((challenge as OneTimePasswordRequired).oneTimePasswordToken, mailedCode()) { succeeded = true }
        assertTrue(succeeded)
        val token = AccessTokenPreferences(preferences).loadAccessToken()!!
        assertEquals("user-1", backend.store.userForToken(token.accessToken))
        assertNotNull(OneTimePasswordDeviceIdLocalDataSource(preferences).load())

        // the same device signs in with its password alone
        assertTrue(repository.login("taro@example.com", "correct-horse") is Success)
    }

    @Test
    fun aWrongCodeIsRefusedAndStoresNothing() = runBlocking {
        val repository = component.authRepositoryProvider.get()
        val challenge = repository.login("taro@example.com", "correct-horse") as OneTimePasswordRequired
        val refused = try {
            repository.verifyOneTimePassword(challenge.oneTimePasswordToken, "000000".takeIf { it != mailedCode() } ?: "111111") {}
            null
        } catch (e: HttpException) {
            e
        }
        assertEquals(401, refused!!.code())
        assertTrue(refused.response()!!.errorBody()!!.string().contains("INVALID_ONE_TIME_PASSWORD"))
        assertNull(AccessTokenPreferences(preferences).loadAccessToken())
    }
}
