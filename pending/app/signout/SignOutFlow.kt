/*
 * Signs the user out from the sign-out activity. It reads the stored auth provider type and tears
 * down call state. It then builds one reactive chain: clear local data, sign out on the account
 * API, log out on the accounts API, and only then emit the stored logout URL. Errors go to resume
 * handlers, a side effect runs, results are observed on the main thread, and MultiCallback(this)
 * runs last to cancel jobs and finish the activity. The observer then navigates by URL and
 * provider type.
 */
package app.signout

import android.content.Intent
import android.net.Uri
import data.local.AccountLocalDataSource
import api.AccountApi
import api.AccountsApi
import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.error2.ApiObserver
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.handlers.ConsumerAdapter
import app.handlers.SignOutSideEffect
import app.handlers.TokenListener
import app.navigation2.AuthProviderType
import app.rx.FallbackLambda
import app.rx.FunctionAdapter
import app.rx.ResumeFunctionAdapter
import app.rxcoroutines.CompletableBuilders
import smartlock.SmartLockClient
import app.sync.SyncRepositoryImpl
import app.util2.ComposeUtils
import app.util2.DepartmentInputs
import app.work.WorkManager
import com.welrerio.feature.signout.AdAuthenticationSignOutActivity
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.feature.signout.SignOutCoroutine
import com.welrerio.feature.signout.SignOutUseCase
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import launcher.ActivityLauncher
import app.intent.ChromeIntentModifier
import app.intent.EdgeIntentModifier
import reactive.Single
import reactive.completable.CompletableAndThen
import reactive.single.SingleDelayWithCompletable
import reactive.single.SingleFinally
import reactive.single.SingleOnErrorResume
import reactive.single.SingleSideEffect
import app.location.NullableValue
import app.location.PreferenceHelper

class SignOutFlow(
    val activity: SignOutActivity,
    val tracker: SyncRepositoryImpl,
    val dialogController: ApiErrorMessageHandler,
    val observer: ForceLogoutHandler,
    val preferences: DepartmentInputs,
    val useCase: SignOutUseCase,
    val smartLockClient: SmartLockClient
) {
    val disposables = IntPriorityQueue()

    /**
     * isForced only adds an extra error handler; every other step runs the same.
     */
    fun signOut(isForced: Boolean) {
        val workManager: WorkManager = tracker.workManager
        workManager.findWorkRequest("initialize")
        workManager.findWorkRequest("synchronize")
        val providerTypeName: String? = PreferenceHelper.getStringPref(
            (preferences.source as AccountLocalDataSource).preferences,
            "key.ad.authentication.provider.type"
        )
        // A missing preference means OTHERS; a stored name that matches no constant makes valueOf
        // throw before any call or chain work starts.
        val authProviderType: AuthProviderType =
            if (providerTypeName == null) AuthProviderType.OTHERS else AuthProviderType.valueOf(
                providerTypeName
            )
        if (useCase.featureToggle.isEnabled()) {
            ComposeUtils.getMessaging().e().addListener(TokenListener(2, useCase))
        }
        // Resets call state so no call outlives sign-out: start time is zeroed, an active call is
        // disconnected and dropped, and a pending call is discarded.
        val callState = useCase.callState
        callState.callStartTime = 0L
        val activeCall = callState.activeCall
        if (activeCall != null) {
            activeCall.disconnect()
            callState.activeCall = null
        }
        if (callState.pendingCall != null) {
            callState.pendingCall = null
        }
        // clearData runs first, then apiSignOut, then logout; each CompletableAndThen moves to its
        // next source only after the previous one completes.
        val clearData = CompletableBuilders.completable(EmptyCoroutineContext, SignOutCoroutine(useCase, null))
        val dataSource = useCase.dataSource
        val apiSignOut = (dataSource.accountApi as AccountApi).signOut()
        Objects.requireNonNull(apiSignOut, "next is null")
        val afterApiSignOut = CompletableAndThen(clearData, apiSignOut)
        val logout = (useCase.apiHolder.api as AccountsApi).logout()
        Objects.requireNonNull(logout, "next is null")
        val afterLogout = CompletableAndThen(afterApiSignOut, logout)
        // The URL is read now, while the chain is built, so it reflects the preference before any
        // step of the chain has run.
        val logoutUrl = Single.just(
            NullableValue(
                PreferenceHelper.getStringPref(
                    (dataSource.accountDataSource as AccountLocalDataSource).preferences,
                    "key.ad.logout.url"
                )
            )
        )
        // The URL is emitted only after afterLogout completes.
        val delayed = SingleDelayWithCompletable(logoutUrl, afterLogout)
        var resumed = SingleOnErrorResume(delayed, FunctionAdapter(2, FallbackLambda(1)))
        // The forced handler wraps the first resume, so it sees only errors that the first one
        // still lets through.
        if (isForced) {
            resumed = SingleOnErrorResume(resumed, ResumeFunctionAdapter(1, ForcedSignOutHandler(0, useCase)))
        }
        // The side effect runs on the upstream thread; onNext, which touches views, runs after the
        // switch to main.
        val withSideEffect = observeOnMain(
            SingleSideEffect(resumed, ConsumerAdapter(2, SignOutSideEffect(1, useCase)))
        )
        val single = SingleFinally(withSideEffect, MultiCallback(this))
        val resultObserver = object : ApiObserver(
            dialogController,
            observer,
            1
        ) {
            override fun onNext(value: Any) {
                val nullableValue = value as NullableValue<*>
                // The progress dialog is dismissed on a value, before any navigation.
                activity.progressDialogHelper.dialog.dismiss()
                val challengeUrl = nullableValue.value as String?
                if (challengeUrl == null) {
                    activity.startActivity(activity.router.starterIntent())
                    return
                }
                // Branches follow the declaration order of AuthProviderType
                when (authProviderType.ordinal) {
                    0 -> {
                        val intent: Intent = Intent(
                            activity,
                            AdAuthenticationSignOutActivity::class.java
                        ).apply {
                            putExtra("key.url", challengeUrl)
                            flags = 268468224
                        }
                        activity.startActivity(intent)
                    }
                    // Opens the starter screen first, then the logout URL through ActivityLauncher
                    // with Chrome and Edge modifiers, then finishes this activity.
                    1 -> {
                        activity.startActivity(activity.router.starterIntent())
                        ActivityLauncher(activity, Uri.parse(challengeUrl)).apply {
                            listener = ValueFormatter(0)
                        }.launch(ChromeIntentModifier, EdgeIntentModifier)
                        activity.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        single.subscribe(resultObserver)
        // Added after subscribing, so disposables holds the running subscription.
        disposables.add(resultObserver)
    }
}
