/*
 * Backs the settings screen. Each row click either opens another settings screen or, for sync,
 * schedules a chain of WorkManager jobs. startInitialSync cancels the "synchronize" unique work,
 * then only when a me record exists enqueues the unique chain "initialize". That chain runs
 * setting sync, Telva-via sync for the current user, caller sync, a completion step, colleague
 * sync and initialize completion, and its work infos feed syncStatus, from which syncStatusLabel
 * is derived. onLogoutClick opens sign-out and posts on events so the screen can close.
 */
package app.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.event.ScreenTapEvent
import app.analytics.event.Tracker
import app.callbacks.ErrorMapper
import app.callbacks2.ResultHandler
import app.di5.ForceLogoutHandler
import app.sync.SyncRepositoryImpl
import com.welrerio.domain.entity.VersionName
import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.ColleagueSyncType
import com.welrerio.feature.synchronize.common.ColleagueSyncWorker
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import data.local.AccountLocalDataSource
import data.local.MeRepository
import feature.sync.common.SyncPreferences
import settings.prefix.CallSettingsRepository
import javax.inject.Provider

class SettingPresenter(
    activity: SettingActivity,
    accountLocalDataSource: AccountLocalDataSource,
    meLocalDataSource: MeRepository,
    settingsUseCase: CallSettingsRepository,
    navigator: ForceLogoutHandler,
    logger: Tracker,
    telvaViaSyncWorkerBuilder: TelvaViaSyncWorker.Builder,
    colleagueSyncWorkerFactory: ColleagueSyncWorker.ColleagueSyncScheduler,
    settingSyncWorkerBuilder: SettingSyncWorker.SettingSyncWorkerCompanion,
    telvaViaCallerSyncWorkerFactory: TelvaViaCallerSyncWorker.EmptyMarker,
    initializeCompleteWorkerFactory: InitializeCompleteWorker.InitializeCompleteWorkerCompanion,
    syncExceptColleagueCompleteWorkerFactory: SyncExceptColleagueCompleteWorker.Factory,
    syncPreferences: SyncPreferences,
    workManager: WorkManager,
    versionName: VersionName,
    syncRepository: SyncRepositoryImpl,
) {
    val activity: SettingActivity = activity
    private val accountLocalDataSource: AccountLocalDataSource = accountLocalDataSource
    private val meLocalDataSource: MeRepository = meLocalDataSource
    private val settingsUseCase: CallSettingsRepository = settingsUseCase
    // ui
    val navigator: ForceLogoutHandler = navigator
    // logger
    val logger: Tracker = logger
    // workManager
    private val telvaViaSyncWorkerBuilder: TelvaViaSyncWorker.Builder = telvaViaSyncWorkerBuilder
    /**
     * Supplies the colleague sync request placed in the initialize chain.
     */
    private val colleagueSyncWorkerFactory: ColleagueSyncWorker.ColleagueSyncScheduler = colleagueSyncWorkerFactory
    val syncPreferences: SyncPreferences = syncPreferences
    val workManager: WorkManager = workManager
    /**
     * Fed only by startInitialSync, with the work infos of the unique chain "initialize".
     */
    private val syncStatus: MutableLiveData<LiveData<List<WorkInfo>>> = MutableLiveData()
    /**
     * switchMap follows whichever work-info LiveData was set last, so before the first sync there
     * is no source and no label is emitted. Each emitted list is turned into the label by a
     * handler holding this presenter. The cast is unchecked and only trusts that handler's return
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    val syncStatusLabel = syncStatus.switchMap { ErrorMapper(4)(it) as LiveData<List<WorkInfo>> }.map { ResultHandler(9, this)(it) }
    // other
    private val versionName: VersionName = versionName
    /**
     * Only its workManager is used here, to cancel the synchronize chain.
     */
    val syncRepository: SyncRepositoryImpl = syncRepository

    /**
     * 初回データ同期を実施する
     */
    fun startInitialSync() {
        // Tracked before the me check, so a tap is counted even when no sync starts.
        logger.track(ScreenTapEvent(7))
        // Also runs before the me check, so the synchronize chain is cancelled even when nothing
        // new is scheduled.
        syncRepository.workManager.cancelUniqueWork("synchronize")
        // With no me record nothing is enqueued, syncStatus is left unchanged and no dialog shows.
        meLocalDataSource.getMeOrNull()?.also { me ->
            // 必要なWorkRequestを作成
            val settingSyncWorkerBuilder = OneTimeWorkRequest.Builder(SettingSyncWorker::class.java).build()
            // The injected builder is shared, so its sync type and user list are set anew on each
            // call before build.
            val builder = telvaViaSyncWorkerBuilder
            val syncType = ColleagueSyncType.INITIALIZE
            builder.setSyncType(syncType)
            // Only the current user's id is passed, so this step covers that one user.
            builder.setUserIdList(listOf(me.user.id))
            // 続けて同期する場合はOneTimeWorkRequestを作る
            var continuation = workManager
                .beginUniqueWork(
                    "initialize", ExistingWorkPolicy.KEEP, listOf(settingSyncWorkerBuilder)
                ).then(
                    builder.build()
                ).then(
                    OneTimeWorkRequest.Builder(TelvaViaCallerSyncWorker::class.java).build()
                ).then(
                    OneTimeWorkRequest.Builder(SyncExceptColleagueCompleteWorker::class.java).build()
                ).then(
                    colleagueSyncWorkerFactory.buildWorkRequest(
                        syncType
                    )
                ).then(
                    OneTimeWorkRequest.Builder(InitializeCompleteWorker::class.java).build()
                )
            // LiveDataとしても監視できる
            syncStatus.value = workManager.getWorkInfosForUniqueWorkLiveData("initialize")
            // 同期開始
            continuation.enqueue()
            // Shown right after enqueue; nothing in this class hides it again.
            activity.progressDialog.show()
        }
    }

    /** The screen, as the context the row clicks start their screens from. */
    val context: Context get() = activity

    /** Whether the sync row is offered. */
    fun interface SyncAvailability {
        fun isAvailable(): Boolean
    }

    /** A sync fills the cache, so it is offered only where the cache may be used. */
    val syncAvailability = SyncAvailability { settingsUseCase.isCacheEnabled() }

    /** When all data was last synced, read anew on each get. */
    val lastSyncDateTimeProvider = Provider { accountLocalDataSource.getLastSyncedTime() }

    /** The app's version name, shown in the footer. */
    val applicationVersion: VersionName get() = versionName

    /** Tells the screen to close: sent once sign-out has started. */
    val events: LiveData<Unit> = MutableLiveData()

    /**
     * Takes the same path as startInitialSync, including the tap event and the me check.
     */
    fun onSyncClick() = startInitialSync()

    fun onAccountSettingsClick() = open(AccountSettingActivity::class.java)

    /** CLEAR_TOP closes screens above an open privacy setting screen instead of stacking another. */
    fun onPrivacySettingsClick() = activity.startActivity(
        Intent(activity, PrivacySettingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
    )

    fun onNotificationSettingsClick() = open(NotificationSettingActivity::class.java)

    fun onOutgoingCallSettingsClick() = open(OutgoingCallSettingActivity::class.java)

    fun onIncomingCallSettingsClick() = open(IncomingCallSettingActivity::class.java)

    fun onInputLanguageSettingsClick() = open(DefaultInputLanguageActivity::class.java)

    /** The hidden company news list, through the screen's intent factory. */
    fun onUnsubscribingCompanyNewsSettingsClick() = activity.startActivity(activity.syncController.createIntent())

    /** Opens the sign-out screen, then closes this one. */
    fun onLogoutClick() {
        // The sign-out screen is started before events fires, so the close signal follows the
        // launch.
        activity.startActivity(SignOutActivity.createIntent(activity, ignoreApiError = false, isSignOutNecessary = true))
        (events as MutableLiveData<Unit>).value = Unit
    }

    /**
     * Starts the screen from this activity with no flags or extras.
     */
    private fun open(screen: Class<out Activity>) {
        activity.startActivity(Intent(activity, screen))
    }
}
