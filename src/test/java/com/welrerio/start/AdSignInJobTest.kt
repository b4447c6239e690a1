/*
 * Runs SSO sign-in and sign-out through the launch route against the test backend, with one
 * account registered for the whole class and an empty entry for it in the SSO accounts table. The
 * WebView shadow loads nothing, so signIn reads the last URL the sign-in screen gave its WebView
 * and posts the provider's form with an OkHttp client that does not follow redirects. It then
 * passes the response's Location header to the screen's WebViewClient. awaitStarted polls for the
 * next started activity, and StartRunner.follow walks the route from that activity. The sign-out
 * test relies on signIn first leaving a token and a provider session in place.
 */
package com.welrerio.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import actions.SsoLoginMethodSelected
import backend.BackendServer
import backend.endpoints.SsoEndpoints
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.LoginMethod
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.signout.AdAuthenticationSignOutActivity
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import data.local.AccessTokenPreferences
import data.local.LoginMethodLocalDataSource
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smartlock.SmartLockAction

/**
 * AD/SSO sign-in and sign-out from the launcher, through the WebView screens, against the backend
 * stand-in's identity provider. Robolectric's WebView loads nothing: the test fetches the page the
 * WebView was given (the user's step on it) and hands the URL the page leads to to the screen's
 * WebViewClient.
 */
@RunWith(RobolectricTestRunner::class)
class AdSignInJobTest {

    companion object {
        private const val EMAIL = "hanako@corp.example.com"
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            val account = backend.store.addAccount(EMAIL, "provider-secret", "Hanako Sato")
            // The account gets an empty map under its userId in the SSO accounts table before any
            // test runs.
            backend.store.table(SsoEndpoints.ACCOUNTS)[account.userId] = mutableMapOf()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The WebView's own traffic, as a browser does it, but with redirects handed back to the screen. */
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms each time, which is about 4
     * s of real time. It returns the first start the shadow recorded and throws, naming the
     * screen, if none comes.
     */
    private fun awaitStarted(screen: Activity): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("${screen.javaClass.simpleName} started nothing")
    }

    private fun webView(screen: Activity): WebView = screen.findViewById(R.id.webView)

    /** Signs in by SSO from the start and returns the screen the sign-in leads to after the provider's page. */
    private fun signIn(): List<Activity> {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        // The SSO choice is dispatched straight into the screen's dispatcher, and the login runs
        // with the email and an empty password, without touching the form's views.
        signIn.onSSOLoginMethodSelectedActionCreator.dispatcher.dispatch(SsoLoginMethodSelected)
        signIn.loginActionCreator.execute(EMAIL, "", true, SmartLockAction.DisabledAction)
        // single() requires the route from the login's start to consist of exactly the AD
        // authentication screen.
        val adScreen = StartRunner.follow(awaitStarted(signIn)).single() as AdAuthenticationActivity
        // The provider page's URL carries the email as a query parameter, which the form posts
        // back.
        val page = shadowOf(webView(adScreen)).lastLoadedUrl.toHttpUrl()
        // The user signs in on the provider's page; its form posts back and is redirected to the app.
        val form = FormBody.Builder().add("email", page.queryParameter("email")!!).add("password", "provider-secret").build()
        // The form is posted to the page's URL with its query removed. use closes the response,
        // and !! fails the test if the provider answered without a redirect.
        val back = browser.newCall(Request.Builder().url(page.newBuilder().query(null).build()).post(form).build()).execute()
            .use { it.header("Location")!! }
        // true means the screen took the redirect URL itself instead of letting the WebView load
        // it; it then starts the next screen, which is awaited below.
        assertTrue(webView(adScreen).webViewClient.shouldOverrideUrlLoading(webView(adScreen), back))
        return StartRunner.follow(awaitStarted(adScreen))
    }

    @Test
    fun anSsoAccountSignsInOnItsProvidersPageAndReachesMain() {
        val route = signIn()

        // The route after the provider's page starts at DispatchActivity and ends at main, and the
        // stored login method is SSO.
        assertEquals(DispatchActivity::class.java, route.first().javaClass)
        assertTrue(route.last() is MainActivity)
        assertEquals(LoginMethod.SSO, LoginMethodLocalDataSource(prefs).getLoginMethod())
    }

    @Test
    fun aTokenLinkOnAnotherHostSignsNobodyIn() {
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        signIn.onSSOLoginMethodSelectedActionCreator.dispatcher.dispatch(SsoLoginMethodSelected)
        signIn.loginActionCreator.execute(EMAIL, "", true, SmartLockAction.DisabledAction)
        val adScreen = StartRunner.follow(awaitStarted(signIn)).single() as AdAuthenticationActivity
        // The link has the token parameters but points at another host.
        val link = "http://elsewhere.example/sso/complete?accessToken=abc&logoutUrl=x"
        // For that link the client returns false, and no access token is saved.
        assertFalse(webView(adScreen).webViewClient.shouldOverrideUrlLoading(webView(adScreen), link))
        assertNull(AccessTokenPreferences(prefs).loadAccessToken())
    }

    @Test
    fun signingOutOfAnSsoAccountEndsTheProvidersSessionAndReturnsToSignIn() {
        signIn()

        // The route from the sign-out intent must end on the AD sign-out screen, or the cast
        // fails.
        val route = StartRunner.follow(SignOutActivity.createIntent(app, false, true))
        val screen = route.last() as AdAuthenticationSignOutActivity
        // The provider's sign-out page, as the WebView loads it.
        val page = shadowOf(webView(screen)).lastLoadedUrl.toHttpUrl()
        // Fetching the provider's sign-out page, as the WebView would, must answer 200.
        browser.newCall(Request.Builder().url(page).build()).execute().use { assertEquals(200, it.code) }
        // Pressing back leaves the sign-out screen, which then starts the route back to sign-in.
        screen.onBackPressedDispatcher.onBackPressed()
        val next = StartRunner.follow(awaitStarted(screen))

        // The session named by the page's session parameter is gone from the backend, the local
        // token is cleared, and the route runs DispatchActivity then SignInActivity.
        assertNull(backend.store.table(SsoEndpoints.SESSIONS)[page.queryParameter("session")])
        assertNull(AccessTokenPreferences(prefs).loadAccessToken())
        assertEquals(listOf(DispatchActivity::class.java, SignInActivity::class.java), next.map { it.javaClass })
    }
}
