package signout

import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import api.AccountApi
import app.location.PreferenceHelper
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.feature.signout.AdAuthenticationSignOutActivity
import com.welrerio.feature.signout.SignOutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Runs SignOutActivity's sign-out: tells the server (accounts/logout, with the session's token),
 * wipes the session's preferences (the access token and the AD sign-in's provider and logout
 * URL), then opens the start screen, or the AD sign-out page when the AD sign-in left a logout URL.
 */
class SignOutPresenter(
    private val activity: SignOutActivity,
    private val accountApi: AccountApi,
    private val sharedPreferences: SharedPreferences,
) {

    /** The screen's run of the sign-out: reset when the screen is created, stopped when it is destroyed. */
    class Run {
        private var job: Job = SupervisorJob()

        val scope: CoroutineScope get() = CoroutineScope(Dispatchers.Main + job)

        fun reset() {
            job.cancel()
            job = SupervisorJob()
        }

        fun stop() = job.cancel()
    }

    val dispatchKey = Run()

    val syncLifecycle: Run get() = dispatchKey

    /**
     * Signs out. With [ignoreApiError] a refused or failed server call still ends the session
     * here; without it the session stays and the screen closes with the error.
     */
    fun signOut(ignoreApiError: Boolean) {
        dispatchKey.scope.launch {
            val result = runCatching { accountApi.logout().await() }
            ensureActive()
            activity.progressDialog.dialog.dismiss()
            if (result.isFailure && !ignoreApiError) {
                Toast.makeText(activity, R.string.common_network_error_message, Toast.LENGTH_SHORT).show()
                activity.finish()
                return@launch
            }
            // Read before the wipe: the AD sign-in's provider and its logout page.
            val providerType = PreferenceHelper.getStringPref(sharedPreferences, KEY_PROVIDER_TYPE)
            val logoutUrl = PreferenceHelper.getStringPref(sharedPreferences, KEY_LOGOUT_URL)
            sharedPreferences.edit().clear().commit()
            when {
                logoutUrl == null -> activity.startActivity(activity.router.createDispatchIntent())
                // The Intune sign-in's logout page opens in the browser over the start screen.
                providerType == "INTUNE" -> {
                    activity.startActivity(activity.router.createDispatchIntent())
                    activity.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(logoutUrl)))
                }
                else -> activity.startActivity(
                    Intent(activity, AdAuthenticationSignOutActivity::class.java)
                        .putExtra("key.url", logoutUrl)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                )
            }
            activity.finish()
        }
    }

    /**
     * A sign-out with a cause that the user is told about first: the IP address restriction and
     * the administrator's setting change show their dialog, whose answer signs out; the other
     * causes sign out at once.
     */
    fun startSignOut(ignoreApiError: Boolean, cause: SignOutCause) {
        when (cause) {
            is SignOutCause.IpAddressRejected -> activity.showIpAddressRejectedDialog(cause.ipAddress)
            SignOutCause.CacheSettingChanged -> activity.showCacheSettingChangedDialog()
            else -> signOut(ignoreApiError)
        }
    }

    private companion object {
        const val KEY_PROVIDER_TYPE = "key.ad.authentication.provider.type"
        const val KEY_LOGOUT_URL = "key.ad.logout.url"
    }
}
