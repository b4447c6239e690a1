/*
 * Drives the main screen's side effects for MainActivity. It reveals navigation menu entries from
 * the current user and the scanner and company settings, saves scanned card images and can then
 * open the capture-settings screen, asks once for notification permission, and renders tutorial
 * states on the activity's bindings. updateMenuVisibility can also start the initial sync through
 * SyncCoordinator. Work-state LiveData is wrapped one level deep so that switchMap can follow
 * whichever source is placed in the wrapper. Coroutines run in the injected scope.
 */
package app.main.scanner

import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import app.analytics.event.MultiActionEvent
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.capture.setting.CaptureViewModel
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.SyncCoordinator
import com.welrerio.scan.model.ScanImage
import data.local.CapturedTelvaViaLocalDataSource
import data.local.MeRepository
import datasource.PhoneCallSettingLocalDataSource
import datasource.PrivacySettingLocalDataSource
import errorhandling.ApiErrorMessageHandler
import errorhandling.ForceLogoutHandler
import app.help.HelpHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.CompanyNewsOptions
import permission.InvitationInputModeProvider
import settings.prefix.CallSettingsRepository
import app.onboarding.PresenterImpl
import app.user.UserUseCase
import app.callbacks.IntPriorityQueue

/**
 * Delegates CoroutineScope to the injected scope, so the controller itself can serve as a scope,
 * and jobs started here end when that scope is cancelled.
 */
class MainActivityController(
    val activity: MainActivity,
    val rxPermissions: InvitationInputModeProvider,
    private val permissionRationale: AccountRepository,
    private val syncUseCase: SyncCoordinator,
    val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
    private val meLocalDataSource: MeRepository,
    privacySettingLocalDataSource: PrivacySettingLocalDataSource,
    private val phoneCallSettingLocalDataSource: PhoneCallSettingLocalDataSource,
    private val userUseCase: UserUseCase,
    private val settingsUseCase: CallSettingsRepository,
    val progressTracker: ActionDispatcher,
    private val cyleTixListener: CaptureViewModel.Factory,
    private val helpUseCase: HelpHolder,
    private val navigationUseCase: ApiErrorMessageHandler,
    private val analyticsUseCase: ForceLogoutHandler,
    private val telvaViaSyncWorkerBuilder: TelvaViaSyncWorker.Builder,
    private val featureFlagUseCase: CompanyNewsOptions,
    private val workManager: WorkManager,
    private val tutorialManager: PresenterImpl,
    private val coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

    private val priorityQueue = IntPriorityQueue()

    /**
     * Used by showTutorialState to load the fade-in animations.
     */
    private val context: Context = activity.applicationContext

    /**
     * The outer MutableLiveData holds the current source of WorkInfo lists. The mapped value below
     * follows whichever source is set last.
     */
    private val captureResultsLiveData = MutableLiveData<LiveData<List<WorkInfo>>>()

    /**
     * Emits true while any WorkInfo in the current list is not finished, meaning it is enqueued,
     * running or blocked. For example, [SUCCEEDED, RUNNING] gives true and an empty list gives
     * false.
     */
    private val captureResultsMapped: LiveData<Boolean> =
        captureResultsLiveData.switchMap { it }.map { workInfos ->
            workInfos.any { !it.state.isFinished }
        }

    private val tutorialStateLiveData = MutableLiveData<LiveData<List<WorkInfo>>>()
    private val tutorialStateMapped: LiveData<Boolean> =
        tutorialStateLiveData.switchMap { it }.map { workInfos ->
            workInfos.any { !it.state.isFinished }
        }

    val tutorialVisibleLiveData = MutableLiveData(false)

    private var scanInProgress = false

    // 通知許可のリクエストを既に行ったかどうか
    private var notificationPromptShown = false

    private var initialSyncStarted = false

    private var isInitialized = false

    /** メインスレッドでコルーチンを起動します */
    fun launchCaptureJob() {
        // Runs on the main dispatcher of the injected scope, so the call stops if that scope is
        // cancelled.
        coroutineScope.launch(Dispatchers.Main) {
            cyleTixListener.getScanImages(captureResultsLiveData)
        }
    }

    /** スキャン取得した名刺画像を保存 */
    suspend fun saveScannedCards(images: List<ScanImage>, startCyleTix: Boolean) {
        // The finally block pairs with this call and dismisses the dialog after success, failure
        // or cancellation.
        activity.progressDialog.show()
        // Dispatched with the image count before anything is stored, so the event is recorded even
        // when storing fails.
        progressTracker.dispatch(MultiActionEvent.FinishSacningCardsByScanner(images.size))
        try {
            // Loaded once and reused for every card built below.
            val culture = meLocalDataSource.loadJaldeRio()
            // Each image becomes one card from its front and back paths. An empty list yields an
            // empty storeAll call.
            val cards = images.map {
                CapturedTelvaVia.fromScanner(it.frontPath, it.backPath, culture, true)
            }
            capturedTelvaViaLocalDataSource.storeAll(cards)
            // The capture-settings screen opens only after storeAll returns without throwing.
            if (startCyleTix) {
                activity.startActivity(
                    activity.cyleTixModuleRouter.createCaptureSettingIntent(InputSource.SCANNER)
                )
            }
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working; catching it here would stop the
            // cancellation from propagating.
            if (e is CancellationException) throw e
            // キャンセル以外の失敗はログに記録し、例外は外に出さず、ダイアログを閉じる
            Log.e("MainActivityController", "Failed to store scanned cards", e)
        } finally {
            activity.progressDialog.dismiss()
        }
    }

    fun updateMenuVisibility() {
        // A missing user counts as not lean, so both menu items keep their current visibility.
        val isLeanUser = meLocalDataSource.getMe()?.isLeanUser() ?: false
        // This method only turns items on and never hides them. Calling it again after a setting
        // is switched off leaves the items visible.
        if (isLeanUser) {
            activity.navigationView.menu.findItem(R.id.menu_pc).isVisible = true
            activity.navigationView.menu.findItem(R.id.menu_about_delete_account).isVisible = true
        }
        // ScanSnap連携が有効な場合、スキャン取得メニューを表示
        val scannerSetting = settingsUseCase.getScannerSetting()
        // Either scanner link being enabled is enough to show the scan menu.
        val isImageCaptureMenuShown =
            scannerSetting.scanSnapIx100LinkEnabled || scannerSetting.scanSnapIx500WelrerioEditionLinkEnabled
        if (isImageCaptureMenuShown) {
            activity.navigationView.menu.findItem(R.id.menu_scan).isVisible = true
        }

        // 財務・業績機能が有効な場合、メニューを表示
        val companySetting = settingsUseCase.getCompanySetting()
        if (companySetting.financeAndPerformanceEnabled) {
            activity.navigationView.menu.findItem(R.id.menu_financial_analysis_list).isVisible =
                true
        }

        // 未記録の時刻がある場合、初期同期を開始する
        if (permissionRationale.getLastSyncedTime().hasUnrecordedTime()) {
            startInitialSync()
        }
    }

    /** 通知許可ダイアログを表示 */
    fun requestNotificationPermission() {
        // 一度だけダイアログを表示する
        if (notificationPromptShown) return

        // NOTE: 通知権限ダイアログ表示は API Level 33(T) 以上のみ対応
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val statusCheck =
                ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.POST_NOTIFICATIONS)
            // Despite its name, this is true when POST_NOTIFICATIONS is not yet granted.
            val enabled = (statusCheck != PackageManager.PERMISSION_GRANTED)
            val shouldShowRequestPermissionRationale =
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // 未許可かつ理由の説明が不要な場合のみリクエストする
            if (enabled && shouldShowRequestPermissionRationale.not()) {
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Set even on devices below API 33, where no request is ever made.
        notificationPromptShown = true
    }

    /** チュートリアルの状態に基づき、ビューの表示・非表示を設定 */
    fun showTutorialState(state: PresenterImpl.TutorialState) {
        // Both views are hidden first, so at most one is visible after any state. The Hidden state
        // therefore leaves both hidden.
        activity.binding.apply {
            tutorialBinding.root.visibility = View.GONE
            searchBinding.searchContainer.visibility = View.GONE
        }

        when (state) {
            is PresenterImpl.TutorialState.Hidden -> {
            }

            is PresenterImpl.TutorialState.Fade -> {
                activity.binding.apply {
                    tutorialBinding.root.apply {
                        startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                        visibility = View.VISIBLE
                    }
                }
            }

            is PresenterImpl.TutorialState.Message -> {
                val messageRes = state.messageRes
                activity.binding.apply {
                    searchBinding.searchContainer.apply {
                        startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                        visibility = View.VISIBLE
                    }
                    // The message comes from the string resource carried by the Message state.
                    searchBinding.searchText.text = activity.getString(messageRes)
                }
            }

            is PresenterImpl.TutorialState.PromoteCompanyDb -> {
                // ダミー検索ビューが表示されている場合のみ
                if (activity.binding.dummySearchView.isVisible) {
                    // The presenter is told before the search view is expanded.
                    activity.presenter.onEvent(PresenterImpl.Event.PROMOTE_COMPANY_DB_AVAILABLE)

                    // PROMOTE_COMPANY_DBの状態になったときに表示
                    activity.lifecycleScope.launch {
                        // Launched in the activity's lifecycle scope, so this stops if the
                        // activity is destroyed. The search view is expanded, focused by touch and
                        // given the keyboard.
                        activity.binding.searchView.searchView.apply {
                            isIconified = false
                            requestFocusFromTouch()
                            showKeyboard()
                        }
                    }
                }
            }
        }
    }

    /** 初期同期を開始 */
    fun startInitialSync() {
        // Also called from updateMenuVisibility when the last synced time reports unrecorded time.
        syncUseCase.startInitialize()
    }
}
