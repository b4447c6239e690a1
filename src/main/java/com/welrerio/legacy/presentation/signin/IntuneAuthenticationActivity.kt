/*
 * Handles a deep link that may carry an access token. When the link has a non-blank accessToken
 * query parameter, it saves the token, records INTUNE as the provider type and keeps any
 * logoutUrl. It then collects the login store's state and event flows while the screen is started,
 * and runs the login action. State updates drive the progress dialog and, on SignInInputFocus,
 * route to DispatchActivity with whichever pending payload the shared SessionState holds. Without
 * a token it opens DispatchActivity in a cleared task instead.
 */
package com.welrerio.legacy.presentation.signin

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.R
import com.welrerio.domain.entity.AccessToken
import com.welrerio.legacy.presentation.DispatchActivity
import base.BaseActivity
import actions.SecondaryActionFunction
import animation.LazyFactory
import app.auth2.AuthRepository
import app.location.PreferenceHelper
import app.signin.SignInEvent
import app.signin.SignInInput
import app.signin2.LoginDependencies
import app.signin2.ProgressController
import data.local.SessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import screeninstance.BaseViewModel
import signin.flux.IntuneLoginActionCreator

class IntuneAuthenticationActivity : BaseActivity() {

    /**
     * Only SignInInputFocus leaves the screen. Toggle and Clear hide the progress dialog, Password
     * shows it, and Email changes nothing.
     */
    private class LoginEventHandler(private val activity: IntuneAuthenticationActivity) : FlowCollector<SignInInput> {
        override suspend fun emit(value: SignInInput) {
            when (value) {
                is SignInInput.SignInInputFocus -> {
                    activity.loadingDialog.dismissProgress()
                    val url = activity.paramDataSourceForIntuneLogin.credentials
                    // Each pending value is read and set to null in one critical section on the
                    // shared lock, so a value is handed out once and no other thread can clear it
                    // between the read and the write.
                    val permalink = synchronized(activity.paramDataSourceForIntuneLogin.lock) {
                        val model = activity.paramDataSourceForIntuneLogin.accountInfo
                        if (model != null) {
                            activity.paramDataSourceForIntuneLogin.accountInfo = null
                        }
                        model
                    }
                    val model2 = synchronized(activity.paramDataSourceForIntuneLogin.lock) {
                        val model = activity.paramDataSourceForIntuneLogin.sessionInfo
                        if (model != null) {
                            activity.paramDataSourceForIntuneLogin.sessionInfo = null
                        }
                        model
                    }
                    val shortcut = synchronized(activity.paramDataSourceForIntuneLogin.lock) {
                        val model = activity.paramDataSourceForIntuneLogin.loginSession
                        if (model != null) {
                            activity.paramDataSourceForIntuneLogin.loginSession = null
                        }
                        model
                    }
                    activity.paramDataSourceForIntuneLogin.loginMethod?.let {
                        // Login runs in its own coroutine, so the navigation below does not wait
                        // for it to finish.
                        activity.lifecycleScope.launch {
                            activity.signInUseCase.login(it)
                        }
                    }
                    // The order of checks sets priority: exchange url, then permalink, then
                    // session info, then login session, else a plain dispatch intent. For example,
                    // with both url and permalink set, only the url goes into the extra.
                    val intent: Intent
                    if (url != null) {
                        // Unlike the three values taken under the lock, credentials is cleared
                        // only here, when it is the one used.
                        activity.paramDataSourceForIntuneLogin.credentials = null
                        intent = DispatchActivity.Launcher.createIntent(activity)
                        intent.putExtra("key.exchange.url", url)
                    } else if (permalink != null) {
                        intent = DispatchActivity.Launcher.createIntent(activity)
                        intent.putExtra("key.permalink", permalink)
                    } else if (model2 != null) {
                        intent = DispatchActivity.Launcher.createIntent(activity)
                        intent.putExtra("KEY_SEND_ACTION_PARAMETER", model2)
                    } else if (shortcut != null) {
                        intent = DispatchActivity.Launcher.createShortcutIntent(activity, shortcut)
                    } else {
                        intent = DispatchActivity.Launcher.createIntent(activity)
                    }
                    activity.startActivity(intent)
                    // Finishing removes this screen, so Back does not return to it after dispatch.
                    activity.finish()
                }
                is SignInInput.SignInInputToggle -> activity.loadingDialog.dismissProgress()
                is SignInInput.SignInInputEmail -> Unit
                is SignInInput.SignInInputPassword -> activity.loadingDialog.showProgress()
                is SignInInput.SignInInputClear -> activity.loadingDialog.dismissProgress()
            }
        }
    }

    /**
     * Turns store events into short toasts: SignInEventStart shows the network error text and
     * SignInEventStop the unknown error text. Every other event is ignored.
     */
    private class ErrorEventHandler(private val activity: IntuneAuthenticationActivity) : FlowCollector<SignInEvent> {
        override suspend fun emit(value: SignInEvent) {
            when (value) {
                is SignInEvent.SignInEventSubmit -> Unit
                is SignInEvent.SignInEventStart -> {
                    Toast.makeText(activity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                }
                is SignInEvent.SignInEventStop -> {
                    Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }
                is SignInEvent.SignInEventBack -> Unit
                is SignInEvent.SignInEventInput -> Unit
                // The sign-in form's events never come from the Intune login store.
                is SignInEvent.FormEvent -> Unit
            }
        }
    }

    companion object {
        @JvmField
        val NO_REQUEST_CODE: Int = 0
    }

    /**
     * Read only on the token path; onCreate throws if it is not assigned before then.
     */
    lateinit var intuneLoginStateStore: BaseViewModel<SignInInput, SignInEvent>

    lateinit var intuneLoginActionCreator: IntuneLoginActionCreator

    lateinit var signInUseCase: LoginDependencies

    lateinit var accountUseCase: AuthRepository

    /**
     * Shared with other code; its lock guards accountInfo, sessionInfo and loginSession.
     */
    lateinit var paramDataSourceForIntuneLogin: SessionState

    /**
     * Built on first use without locking (NONE mode), so it must only be touched from one thread.
     * Here that is the collectors running in lifecycleScope.
     */
    private val loadingDialog: ProgressController by LazyFactory.createLazy(LazyThreadSafetyMode.NONE) {
        SecondaryActionFunction(5, this)() as ProgressController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var accessToken: String?
        var logoutUrl: String? = null
        val data = intent.data
        // Query parameters are read only from hierarchical URIs. For an opaque URI the token stays
        // null and the no-token path runs.
        if (data != null && data.isHierarchical) {
            var accessToken2 = data.getQueryParameter("accessToken")
            // A blank value counts as absent, so a link with "?accessToken=" takes the no-token
            // path.
            if (accessToken2.isNullOrBlank()) {
                accessToken2 = null
            }
            logoutUrl = data.getQueryParameter("logoutUrl")
            if (logoutUrl.isNullOrBlank()) {
                logoutUrl = null
            }
            accessToken = accessToken2
        } else {
            accessToken = null
        }
        if (accessToken != null) {
            accountUseCase.accessTokenLocalDataSource.saveAccessToken(AccessToken(accessToken))
            // Stored under the user preferences so the provider type and logout url outlive this
            // screen.
            PreferenceHelper.putString(
                accountUseCase.accountLocalDataSource.userPreferences,
                "key.ad.authentication.provider.type",
                "INTUNE"
            )
            if (logoutUrl != null) {
                PreferenceHelper.putString(
                    accountUseCase.accountLocalDataSource.userPreferences,
                    "key.ad.logout.url",
                    logoutUrl
                )
            }
            val stateFlow = intuneLoginStateStore.stateFlow
            lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the screen drops below STARTED and
                // restarts it on the next start, so the handlers never touch the UI while stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow.collect(LoginEventHandler(this@IntuneAuthenticationActivity))
                }
            }
            val eventFlow = intuneLoginStateStore.eventFlow
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventFlow.collect(ErrorEventHandler(this@IntuneAuthenticationActivity))
                }
            }
            // Called after both collectors are launched, but they only begin collecting once the
            // screen reaches STARTED.
            intuneLoginActionCreator.execute()
            return
        }
        val intent = Intent(this, DispatchActivity::class.java)
        // NEW_TASK with CLEAR_TASK wipes the current task, this screen included, before
        // DispatchActivity starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("ket.application.launched", false)
        startActivity(intent)
    }
}
