package app.callbacks4

import android.content.Context
import app.analytics.event.Tracker
import app.error2.ErrorMessageHandler
import app.error2.ForcedSignOutListener
import badge.FeatureBadgeRepository
import app.message3.MessageUserHandler
import app.message3.ResultHandler
import app.navigation2.UserListItem
import app.toolbar.callPhoneFromFragment
import app.onboarding.TutorialManager
import app.user.UserUseCase
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.UserForList
import data.local.MeRepository
import invitation.InvitationSender
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import settings.prefix.CallSettingsRepository
import twilio.TwilioVoiceChecker

/**
 * The colleague list's presenter: loads the list from the synchronized users (first page with the
 * me item and the most-viewed section, then further pages or search results) and holds what the
 * fragment's taps need.
 */
class UserListPresenter @Inject constructor(
    val view: UserListFragment,
    val meLocalDataSource: MeRepository,
    val userUseCase: UserUseCase,
    val viewedUserUseCase: ViewedUserUseCase,
    val invitationUseCase: InvitationSender,
    val tutorialManager: TutorialManager,
    val twilioRepository: TwilioVoiceChecker,
    val callSettingsRepository: CallSettingsRepository,
    val analytics: Tracker,
    val context: Context,
    val errorHandler: ErrorMessageHandler,
    val forceLogoutHandler: ForcedSignOutListener,
    val featureBadgeRepository: FeatureBadgeRepository,
) {
    val disposables = CompositeDisposable()
    val scope: CoroutineScope = MainScope()

    /** The search keyword; empty while the full list is shown. */
    var query: String = ""

    /** The user whose call button was tapped last. */
    var selectedUserModel: UserListItem? = null

    /** The most-viewed users shown above the colleagues on the first page. */
    var syncedUsers: List<SynchronizedUser> = emptyList()

    private var searchJob: Job? = null

    val session: Me
        get() = meLocalDataSource.getMeNonNull()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun reload(refresh: Boolean) {
        loadInitialData(refresh)
    }

    /**
     * Builds the first page: me item, most-viewed users, the colleague header and the first
     * colleagues.
     */
    fun loadInitialData(refresh: Boolean) {
        scope.launch {
            syncedUsers = viewedUserUseCase.getMostViewedUsers().filterIsInstance<SynchronizedUser>()
            val me = session.user
            val wrapper = userUseCase.loadUserList(refresh, me.id, 0, ArrayList(), null)
            MessageUserHandler(this@UserListPresenter, 3, UserListItem(UserForList.from(me), false)).invoke(wrapper)
            view.stopRefreshing()
        }
    }

    /** Loads one page of 30 colleagues, or of search results while a query is set. */
    fun loadUsers(page: Int = 0, refresh: Boolean = false) {
        scope.launch {
            val userId = session.user.id
            val wrapper = if (query.isEmpty()) {
                userUseCase.loadUserList(refresh, userId, 30 * page, ArrayList(), null)
            } else {
                userUseCase.searchUserList(refresh, userId, query, 30 * page, emptyList(), null)
            }
            val users = wrapper.result.users.map { UserListItem(it, false) }
            ResultHandler(page, 1, this@UserListPresenter).invoke(Pair(users, wrapper.throwable))
            view.stopRefreshing()
        }
    }

    fun appendUsers(users: List<UserListItem>) {
        view.hideLoading()
        view.addUsers(users)
    }

    fun onRetryButtonClick() {
        view.clearList()
        if (query.isEmpty()) {
            reload(false)
        } else {
            loadUsers()
        }
    }

    /** Each change cancels the search still waiting on the previous one. */
    fun onSearchQueryChanged(query: String) {
        searchJob?.cancel()
        searchJob = scope.launch { OnQueryTextChangedCoroutine(this@UserListPresenter, query)() }
    }

    suspend fun saveBrowsingHistory(userModel: UserListItem) {
        OnUserItemClickCoroutine(this, userModel)()
    }

    /** withPrefix: the user chose (or the setting says) to dial the call prefix first. */
    fun startCall(number: String, telType: String, withPrefix: Boolean) {
        view.callPhoneFromFragment(if (withPrefix) callSettingsRepository.addPrefix(number) else number)
    }
}
