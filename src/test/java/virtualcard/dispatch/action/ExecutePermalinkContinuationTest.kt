/*
 * Checks where a link opened on the virtual card dispatch screen leads, with and without a saved
 * login. Each test starts from cleared preferences and a real account repository. The action
 * creator and the store are built on one Dispatcher, so whatever executePermalink dispatches
 * reaches the store. The test then drains the main looper and reads the store's state.
 */
package virtualcard.dispatch.action

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import app.account.AccountRepository
import app.viewmodel.VirtualCardActionCreator
import com.welrerio.domain.entity.AccessToken
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import dispatch.DispatchResult
import dispatchstate.CandidateMapper
import event.ApiClient
import expiration.TextValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import java.lang.reflect.Proxy

/**
 * The virtual card dispatch screen opened with a link: the action creator reads the link and the
 * screen's store decides where the user goes.
 */
@RunWith(RobolectricTestRunner::class)
class ExecutePermalinkContinuationTest {
    /**
     * Set again in setUp before each test, so no test sees another's saved token or login time.
     */
    private lateinit var tokenPreferences: AccessTokenPreferences
    private lateinit var accountLocalDataSource: AccountLocalDataSource
    private lateinit var actionCreator: VirtualCardActionCreator
    private lateinit var store: VirtualCardStore

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both preference files are cleared with a synchronous commit before use, so each test
        // starts signed out; apply returns the preferences themselves.
        val tokens = context.getSharedPreferences("test.tokens", Context.MODE_PRIVATE).apply { edit().clear().commit() }
        val user = context.getSharedPreferences("test.user", Context.MODE_PRIVATE).apply { edit().clear().commit() }
        tokenPreferences = AccessTokenPreferences(tokens)
        accountLocalDataSource = AccountLocalDataSource(user)
        // The account API is never reached on this path.
        val api = Proxy.newProxyInstance(AccountsApi::class.java.classLoader, arrayOf(AccountsApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountsApi
        // The dispatcher and the store share this one scope.
        val scope = ScopeHolder.ActivityScope()
        val dispatcher = Dispatcher(ApiClient(), scope)
        store = VirtualCardStore(dispatcher, scope, CandidateMapper())
        // The Unconfined scope runs any coroutine the creator starts on the calling thread, up to
        // its first suspension.
        actionCreator = VirtualCardActionCreator(
            AccountRepository(tokenPreferences, accountLocalDataSource, api),
            dispatcher,
            CoroutineScope(Dispatchers.Unconfined),
        )
    }

    /**
     * Being signed in here means a saved access token plus a last login time (1) written straight
     * into the user preferences under KEY_LAST_LOGIN_TIME.
     */
    private fun signIn() {
        tokenPreferences.saveAccessToken(AccessToken("token"))
        accountLocalDataSource.userPreferences.edit().putLong("KEY_LAST_LOGIN_TIME", 1L).commit()
    }

    /**
     * Idling the main looper runs the work posted for the dispatched actions before the state is
     * read; null means the store never set a result.
     */
    private fun destinationOf(link: String): DispatchResult? {
        actionCreator.executePermalink(link)
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun withoutSavedLoginTheRawLinkGoesToSignIn() {
        val link = "https://example.invalid/virtual_cards/e1?token=abc&register_token=r1"

        // Signed out, the whole link, query included, is expected back unparsed as the sign-in
        // continuation.
        assertEquals(DispatchResult.SignInRequired(TextValue(link)), destinationOf(link))
    }

    @Test
    fun signedInVirtualCardLinkIsReceivedWithItsTokens() {
        signIn()

        // Path segment e1 becomes the exchange id, token=abc the card token, and register_token=r1
        // the registration token.
        assertEquals(
            DispatchResult.VirtualCardExchange(
                VirtualCardToken("abc"),
                VirtualCardExchangeId("e1"),
                RegisterEcardInWelrerioToken("r1"),
            ),
            destinationOf("https://example.invalid/virtual_cards/e1?token=abc&register_token=r1"),
        )
    }

    @Test
    fun signedInExchangeTokenLinkOpensTheExchangedCard() {
        signIn()

        // A link with only exchange_token=x1 and no token parameter is expected to give the
        // exchange result for x1.
        assertEquals(
            DispatchResult.EightExchange(EightExchangeToken("x1")),
            destinationOf("https://example.invalid/virtual_cards/e1?exchange_token=x1"),
        )
    }

    @Test
    fun signedInUnknownOrIncompleteLinksGoToTheMainScreen() {
        signIn()

        // Both calls use the same store, and each assertion reads the state left by its own call.
        // The first path is not virtual_cards; the second has no query at all.
        assertEquals(DispatchResult.Main, destinationOf("https://example.invalid/companies/abc"))
        assertEquals(DispatchResult.Main, destinationOf("https://example.invalid/virtual_cards/e1"))
    }
}
