/*
 * Watches the URLs the sign-in WebView tries to open. When one from the expected host carries a
 * non-blank accessToken, it stores the token, records OTHERS as the provider and saves any
 * logoutUrl in the user preferences, then reports authentication to the activity's action creator;
 * any other URL is loaded in the same view.
 */
package app.signin2

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.location.PreferenceHelper
import auth.AuthenticationProvider
import com.welrerio.domain.entity.AccessToken
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity

class AdAuthWebViewClient(
    val activity: AdAuthenticationActivity,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        // Only a link on the host of the sign-in page loaded from "key.url" hands over a token.
        val authHost = activity.intent.getStringExtra("key.url")?.let { Uri.parse(it).host }
        // The host compare ignores case, and a missing "key.url" extra or host makes authHost
        // null, so no token is taken; for example, a link on another host with accessToken set is
        // just loaded.
        val accessToken = uri.getQueryParameter("accessToken")
            ?.takeIf { !it.isBlank() && authHost != null && authHost.equals(uri.host, true) }
        val logoutUrl = uri.getQueryParameter("logoutUrl")
            ?.takeIf { !it.isBlank() }
        return if (accessToken != null) {
            activity.accountUseCase.accessTokenLocalDataSource.saveAccessToken(AccessToken(accessToken))
            val authenticationProvider = AuthenticationProvider.OTHERS
            PreferenceHelper.putString(
                activity.accountUseCase.accountLocalDataSource.userPreferences,
                "key.ad.authentication.provider.type",
                authenticationProvider.name,
            )
            if (logoutUrl != null) {
                PreferenceHelper.putString(
                    activity.accountUseCase.accountLocalDataSource.userPreferences,
                    "key.ad.logout.url",
                    logoutUrl,
                )
            }
            activity.adAuthenticationActionCreator.onAuthenticated()
            // Returning true keeps the WebView from loading the token URL itself.
            true
        } else {
            view.loadUrl(url)
            false
        }
    }
}
