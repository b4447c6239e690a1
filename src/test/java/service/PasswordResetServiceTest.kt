/*
 * Tests PasswordResetService end to end against a local BackendServer that holds one account. The
 * app's API client is built without an authorization token. The test asks the server for a reset
 * mail with a raw form POST and takes the token from the link the server records. The service then
 * sends that token with a new password, and the tests check the returned ResetPasswordResponse
 * along with what the server stored and received. The cases are a successful reset whose token
 * cannot be reused, refused passwords, and a stopped server.
 */
package service

import app.contacts.AccountsRemoteDataSource
import app.di5.ApiBaseUrlProvider
import app.network.client.ApiClientFactory
import app.passwordreset.api.Causes
import app.passwordreset.api.ResetPasswordResponse
import apiconfig.ApiConfig
import apiconfig.RequestHeaderSource
import apioption.ClientOptions
import app.auth.DeviceAuthorizationHeader
import app.auth.DeviceLoggingId
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The new password sent with the mail link's token through the app's Ktor call, against the backend stand-in. */
class PasswordResetServiceTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so every test begins with only the one
     * seeded account.
     */
    private lateinit var backend: BackendServer
    private lateinit var service: PasswordResetService

    /** Signed out: the reset calls carry no token. */
    private object SignedOut : RequestHeaderSource {
        override fun authorization() = ""
        override fun acceptLanguage() = "en"
        override fun userAgent() = "test"
        override fun deviceLoggingId() = DeviceLoggingId("device")
        override fun lkClient() = "test"
        override fun deviceAuthorization(now: Instant): DeviceAuthorizationHeader? = null
    }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.store.addAccount("taro@example.com", "OldPassword1", "Taro")
        // ignoreUnknownKeys lets a response that carries fields the client's models lack still
        // decode.
        val client = ApiClientFactory(ApiConfig(ApiBaseUrlProvider()), SignedOut, ClientOptions(Json { ignoreUnknownKeys = true })).client
        service = PasswordResetService(AccountsRemoteDataSource(client))
    }

    @After
    fun tearDown() = backend.stop()

    /** Asks for the reset mail as the request screen does, and returns the token of its link. */
    private fun mailedToken(): String {
        // Goes straight to the server over HttpURLConnection; the service under test is used only
        // for the reset itself.
        val request = java.net.URL(backend.baseUrl + "accounts/me/password/reset").openConnection() as java.net.HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        request.outputStream.use { it.write("email=taro%40example.com".toByteArray()) }
        // Any status other than 204 throws IllegalStateException here, so the test fails before a
        // token is read.
        check(request.responseCode == 204)
        // Reads the mail recorded for the account and keeps everything after token= in its link.
        // If no mail was recorded, the !! fails the test.
        return backend.store.table("passwordResetMails")["taro@example.com"]!!["link"].toString().substringAfter("token=")
    }

    @Test
    fun theNewPasswordReplacesTheOldOneAndTheTokenIsSpent() = runBlocking {
        val token = mailedToken()
        assertEquals(ResetPasswordResponse.Success, service.resetPassword(token, "NewPassword2"))
        assertEquals("NewPassword2", backend.store.accountByEmail("taro@example.com")!!.password)
        // The last request the server saw is the service's reset call, so its path and form field
        // show what the service sent.
        val call = backend.requests.last()
        assertEquals("accounts/me/password/reset/reissue", call.path)
        assertEquals(token, call.field("passwordResetToken"))
        // the link works once
        assertEquals(ResetPasswordResponse.Failure.InvalidToken, service.resetPassword(token, "NewPassword3"))
    }

    @Test
    fun refusedPasswordsComeBackWithTheServersCause() = runBlocking {
        val token = mailedToken()
        assertEquals(
            ResetPasswordResponse.Failure.Causes(listOf(Causes.INVALID_PASSWORD_INSUFFICIENT_LENGTH)),
            service.resetPassword(token, "short"),
        )
        // The same token is sent again, which shows that the first refusal left it usable.
        assertEquals(
            ResetPasswordResponse.Failure.Causes(listOf(Causes.USED_PASSWORD_SAME_CURRENT)),
            service.resetPassword(token, "OldPassword1"),
        )
        assertEquals("OldPassword1", backend.store.accountByEmail("taro@example.com")!!.password)
    }

    @Test
    fun anUnreachableServerIsANetworkFailure() = runBlocking {
        val token = mailedToken()
        // The server is stopped after the mail is taken. The token is still valid but nothing
        // answers, so the failure comes from the connection and not from a server cause.
        backend.stop()
        assertEquals(ResetPasswordResponse.Failure.NetworkFailure, service.resetPassword(token, "NewPassword2"))
    }
}
