package app.setting

import androidx.lifecycle.i0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.k1_2
import app.analytics.event.ScreenTapEvent
import app.analytics.event.Tracker2
import app.callbacks.ErrorMapper
import app.callbacks2.ResultHandler
import app.di5.ForceLogoutHandler
import app.sync.SyncRepositoryImpl
import app.work.WorkManager
import app.work.WorkRequest
import app.work.WorkStore
import com.welrerio.domain.entity.VersionName
import com.welrerio.feature.synchronize.common.TelvaViaCallerSyncWorker
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.ColleagueSyncType
import com.welrerio.feature.synchronize.common.ColleagueSyncWorker
import com.welrerio.feature.synchronize.common.InitializeCompleteWorker
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import com.welrerio.feature.synchronize.common.SyncExceptColleagueCompleteWorker
import com.welrerio.legacy.presentation.setting.SettingActivity
import data.local.AccountLocalDataSource
import data.local.MeRepository
import feature.sync.common.SyncPreferences
import settings.prefix.CallSettingsRepository

/**
 * Drives the initial sync chain from SettingActivity and exposes its progress through
 * syncStatusLabel.
 */
class SettingPresenter(
    activity: SettingActivity,
    accountLocalDataSource: AccountLocalDataSource,
    meLocalDataSource: MeRepository,
    settingsUseCase: CallSettingsRepository,
    navigator: ForceLogoutHandler,
    logger: Tracker2,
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
    private val navigator: ForceLogoutHandler = navigator
    // logger
    private val logger: Tracker2 = logger
    // workManager
    private val telvaViaSyncWorkerBuilder: TelvaViaSyncWorker.Builder = telvaViaSyncWorkerBuilder
    private val colleagueSyncWorkerFactory: ColleagueSyncWorker.ColleagueSyncScheduler = colleagueSyncWorkerFactory
    val syncPreferences: SyncPreferences = syncPreferences
    val workManager: WorkManager = workManager
    /**
     * Fed only by startInitialSync, with the work infos tagged "initialize".
     */
    private val syncStatus: k0_2<i0_2<List<WorkStore>?>> = k0_2()
    val syncStatusLabel = k1_2.b(k1_2.c(this.syncStatus, ErrorMapper(4)), ResultHandler(9, this))
    // other
    private val versionName: VersionName = versionName
    val syncRepository: SyncRepositoryImpl = syncRepository

    /**
     * 初回データ同期を実施する
     */
    fun startInitialSync() {
        // Logged on every tap, even when no user is stored and nothing is enqueued.
        logger.track(ScreenTapEvent(7))
        syncRepository.workManager.findWorkRequest("synchronize")
        // Without a stored user, nothing is enqueued and no progress dialog appears.
        meLocalDataSource.getMeOrNull()?.also { me ->
            // 必要なWorkRequestを作成
            val settingSyncWorkerBuilder = WorkRequest.WorkRequestBuilder(SettingSyncWorker::class.java).build()
            val builder = telvaViaSyncWorkerBuilder
            val syncType = ColleagueSyncType.INITIALIZE
            // The injected builder is mutated, so both setters must run before builder.build()
            // below.
            builder.setSyncType(syncType)
            builder.setIsInitialized(listOf(me.user.id))
            // 続けて同期する場合はOneTimeWorkRequestを作る
            var continuation = workManager
                .createContinuation(
                    "initialize", listOf(settingSyncWorkerBuilder)
                ).then(
                    builder.build()
                ).then(
                    WorkRequest.WorkRequestBuilder(TelvaViaCallerSyncWorker::class.java).build()
                ).then(
                    WorkRequest.WorkRequestBuilder(SyncExceptColleagueCompleteWorker::class.java).build()
                ).then(
                    colleagueSyncWorkerFactory.buildWorkRequest(
                        syncType
                    )
                ).then(
                    WorkRequest.WorkRequestBuilder(InitializeCompleteWorker::class.java).build()
                )
            // LiveDataとしても監視できる
            syncStatus.i(workManager.getWorkInfosByTagLiveData("initialize"))
            // 同期開始
            continuation.enqueue()
            // Shown after enqueue, and only when a user exists.
            activity.lazyHelper.value.progressDialog.show()
        }
    }
}
