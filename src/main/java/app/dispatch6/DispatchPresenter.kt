package app.dispatch6

import android.content.SharedPreferences
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.dispatch2.SwitchedAction
import app.error.ApiErrorHandler
import app.password.validation.ActivityActionLambda
import app.zalnotor.ImportSource
import com.welrerio.domain.entity.UserId
import com.welrerio.legacy.presentation.DispatchActivity
import data.local.AtomicFlagHolder
import data.local.MeRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ScreenTransition

/**
 * Decides where a launch goes (DispatchActivity is its view): signed out, to sign-in; signed in,
 * the signed-in user is synced when none is stored, then the target the intent names (notification,
 * link, shared vCard, shortcut; ActivityActionLambda's dispatch) or the main screen.
 */
class DispatchPresenter internal constructor(
    val preferences: SharedPreferences,
    val coroutineScope: CoroutineScope,
    val activity: DispatchActivity,
    /** Reads the signed-in user from the server and stores it (the self-user sync). */
    val syncSelfUser: suspend () -> Unit,
    val meRepository: MeRepository,
    internal val updateFlag: AtomicFlagHolder,
    val accountRepository: AccountRepository,
    val apiErrorHandler: ApiErrorHandler,
    val tracker: ActionDispatcher,
) {

    /** Whether the splash error dialog may be shown now (fragment transactions are allowed). */
    enum class DialogShowState {
        ReadyToShow,
        ShouldNotShow,
        SkippedToShow,
    }

    val view: DispatchActivity get() = activity

    val disposables = CompositeDisposable()

    var dialogShowState: DialogShowState = DialogShowState.ReadyToShow

    /** A vCard shared to the app (ACTION_SEND) or the send action's parameter, read on create. */
    var importSource: ImportSource? = null

    suspend fun onCreate() {
        dialogShowState = DialogShowState.ReadyToShow
        importSource = activity.readVCardFromIntent()
        updateVersion()
        showContent()
    }

    /** The splash error dialog's retry: the route is decided again. */
    fun retry() {
        coroutineScope.launch { showContent() }
    }

    /**
     * Stores the installed version code as the last booted one; the flag tells that the last boot
     * was a version before 706000 (or a first boot).
     */
    fun updateVersion() {
        @Suppress("DEPRECATION")
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        val last = preferences.getInt("key.last.boot.version.code", 0)
        updateFlag.flag.set(last < 706000)
        preferences.edit().putInt("key.last.boot.version.code", installed).apply()
    }

    suspend fun showContent() {
        if (!accountRepository.hasSavedLogin()) {
            view.openSignIn()
            return
        }
        try {
            syncMeIfNotExist()
        } catch (e: Exception) {
            // 401/403/412 sign out through the handler's callback; the rest offer retry or sign-out.
            apiErrorHandler.handleError(e) {
                onNetworkError { showSplashError() }
                onServerError { showSplashError() }
                onUnavailable { showSplashError() }
                onUnauthorized { showSplashError() }
                onUnknown { showSplashError() }
            }
            return
        }
        ActivityActionLambda(DISPATCH, this).invoke()
    }

    suspend fun syncMeIfNotExist() {
        if (meRepository.getMeOrNull() != null) return
        withContext(Dispatchers.Main) { activity.showSyncProgress() }
        syncSelfUser()
    }

    /**
     * A tapped push notification's action: each kind opens its screen through the view's open*
     * routes. A financial analysis item names a company (the view's route takes a month) and a
     * ShowPerson item has no route: both open the main screen.
     */
    suspend fun openNotificationAction(item: Any) {
        withContext(Dispatchers.Main) {
            when (item) {
                is ScreenTransition.Dispatch.MessageDetail -> view.openMessageReply(item.threadId)
                is ScreenTransition.Dispatch.News -> view.openNews(item.news)
                is ScreenTransition.Dispatch.PersonDetail -> view.openTelvaViaDetail(item.telvaViaId)
                is ScreenTransition.Dispatch.ContactDetail -> view.openContactDetail(item.contactId)
                is ScreenTransition.Dispatch.EcardDetail -> view.openVirtualCardList()
                is ScreenTransition.Dispatch.EcardRegistration -> view.openVirtualCardTelvaVia(item.telvaViaId)
                is ScreenTransition.Dispatch.OutgoingHistoryDetail -> view.openVirtualCardHistory(item.outgoingHistoryId)
                is ScreenTransition.Dispatch.CompanyDetail -> view.openCompanyDetail(item.companyId)
                is ScreenTransition.Dispatch.UnreadableList -> view.openDefaultScreen()
                is ScreenTransition.Dispatch.UserDetail -> view.openUserProfile(UserId(item.userId))
                is ScreenTransition.Dispatch.FolloweeRegisteredContactList -> view.openRegisteredDateTime(item.registeredDateTime)
                is ScreenTransition.Dispatch.MelviLixRelatedContactList -> view.openRegisteredDateList(item.registeredDate)
                is ScreenTransition.Dispatch.ZenroZa -> view.openZenroZa()
                else -> view.openMain()
            }
        }
    }

    private fun showSplashError() {
        SwitchedAction(SPLASH_ERROR, this).invoke()
    }

    private companion object {
        /** ActivityActionLambda's and SwitchedAction's branch for this presenter. */
        const val DISPATCH = 18
        const val SPLASH_ERROR = 20
    }
}
