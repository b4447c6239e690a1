package signin.flux

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountRepository
import app.di4.AppComponent
import app.error.ApiErrorHandler
import app.signin.state.EmailError
import app.signin2.EmailValidator
import app.signin2.LoginDependencies
import backend.BackendServer
import com.welrerio.WelrerioApplication
import data.local.AccessTokenPreferences
import data.local.LoginMethodLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loginflux.SignInStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import smartlock.SmartLockAction

/**
 * Email and password sign-in through the flux the sign-in screen runs: LoginActionCreator over the
 * object graph's AuthRepository, the backend stand-in, and SignInStore's state and events.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFluxTest {
    private lateinit var component: AppComponent

    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        component = ApplicationProvider.getApplicationContext<WelrerioApplication>()
            .componentHolder.generatedComponent() as AppComponent
    }

    private class Attempt(val store: SignInStore, val events: List<LoginOutcome>)

    private fun signIn(email: String, password: String): Attempt {
        val screen = ScopeHolder.ActivityScope()
        val bus = component.apiClientProvider.get()
        val store = SignInStore(Dispatcher(bus, screen), screen)
        val events = mutableListOf<LoginOutcome>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { store.eventFlow.toList(events) }
        val scope = CoroutineScope(SupervisorJob())
        val creator = LoginActionCreator(
            Dispatcher(bus, screen),
            scope,
            ApiErrorHandler({}, { false }),
            EmailValidator(),
            component.authRepositoryProvider.get(),
            component.smartLockClientProvider.get(),
            LoginDependencies(component.sessionStateProvider.get(), LoginMethodLocalDataSource(component.defaultPreferencesProvider.get())),
        )
        creator.execute(email, password, true, SmartLockAction.DisabledAction)
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()
        return Attempt(store, events)
    }

    private fun storedToken() = AccessTokenPreferences(component.defaultPreferencesProvider.get()).loadAccessToken()

    @Test
    fun signingInWithTheStoredPasswordStoresTheTokenWhereTheSignedInCheckReadsItAndCompletes() {
        val attempt = signIn("taro@example.com", "correct-horse")

        assertEquals(listOf(LoginOutcome.LoginFlowCompleted), attempt.events)
        assertEquals("user-1", backend.store.userForToken(storedToken()!!.accessToken))
        val accountRepository: AccountRepository = component.accountRepositoryProvider.get()
        assertTrue(accountRepository.hasSavedLogin())
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "accounts/me" && it.userId == "user-1" })
    }

    @Test
    fun aWrongPasswordIsReportedAsAnInvalidPasswordAndStoresNothing() {
        val attempt = signIn("taro@example.com", "wrong-horse")

        assertEquals(listOf(LoginOutcome.InvalidIdPassword(SmartLockAction.DisabledAction)), attempt.events)
        assertNull(storedToken())
        assertEquals(app.signin.state.ProgressDialogState.Hidden, attempt.store.viewState.value.progressDialog)
    }

    @Test
    fun anEmailThatIsEmptyOrMalformedIsRejectedBeforeAnyRequest() {
        val requestsBefore = backend.requests.size
        assertEquals(EmailError.REQUIRED, signIn("  ", "correct-horse").store.viewState.value.emailFieldError)
        assertEquals(EmailError.INVALID_FORMAT, signIn("taro.example.com", "correct-horse").store.viewState.value.emailFieldError)
        assertEquals(requestsBefore, backend.requests.size)
        assertNull(storedToken())
    }
}
