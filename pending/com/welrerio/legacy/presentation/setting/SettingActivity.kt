package com.welrerio.legacy.presentation.setting

import action.SettingAction
import app.persondetail.databinding.SettingBinding
import analytics.Analytics
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.welrerio.R
import coroutine.ActivityCoroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator
import signout.SignOutModuleRouter
import app.setting.SettingPresenter
import storage.StorageV9Helper
import app.toolbar.setNavigationClickAction

/**
 * 設定画面
 */
class SettingActivity : BaseActivity(), CoroutineScope {

    /**
     * Lifetime of the coroutines launched from this activity; released in onDestroy through
     * handleDestroy.
     */
    private val activityScope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = activityScope.coroutineContext

    val progressDialog by lazy { ProgressDialog(this) }

    private lateinit var binding: SettingBinding

    @Inject
    lateinit var presenter: SettingPresenter

    /**
     * ナビゲータ
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Analyticsの記録
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Actionキック
     */
    @Inject
    lateinit var settingAction: SettingAction

    /**
     * ストレージ操作helper
     */
    @Inject
    lateinit var storageV9Helper: StorageV9Helper

    lateinit var syncController: app.support2.ElsaNexIntentFactory

    /**
     * Opens the sign-out screen when logout is tapped.
     */
    @Inject
    lateinit var signOutModuleRouter: SignOutModuleRouter

    /** Opens the privacy setting screen. */
    val privacySettingModuleRouter by lazy { com.welrerio.feature.privacysetting.PrivacySettingModuleRouter(this) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            onBackPressed()
        }

        // Every item below is set up through the presenter's screen, which is this activity and its
        // binding inflated above.
        val view = presenter.activity
        // 同期項目は利用可能な場合のみ表示する
        if (presenter.syncAvailability.isAvailable()) {
            // A null result shows the empty-history label instead of a timestamp.
            val lastSyncDateTime = presenter.lastSyncDateTimeProvider.get().toDateTimeText()
            if (lastSyncDateTime != null) {
                view.binding.sync.visibility = View.VISIBLE
                view.binding.sync.getDescription().text =
                    view.getString(R.string.other_last_sync_datetime_label_text, lastSyncDateTime)
                // An empty formatted timestamp hides the description line, while the sync row
                // itself stays visible.
                view.binding.sync.getDescription().visibility =
                    if (lastSyncDateTime.isEmpty()) View.GONE else View.VISIBLE
                view.binding.sync.setOnClickListener { view.presenter.onSyncClick() }
            } else {
                // With no last sync time, the row is still shown and clickable, labelled as never
                // synced.
                view.binding.sync.visibility = View.VISIBLE
                view.binding.sync.getDescription().text =
                    view.getString(R.string.other_last_sync_datetime_empty_label_text)
                view.binding.sync.getDescription().visibility = View.VISIBLE
                view.binding.sync.setOnClickListener { view.presenter.onSyncClick() }
            }
        }
        val applicationVersion = presenter.applicationVersion.toString()
        view.binding.accountSettings.setOnClickListener { view.presenter.onAccountSettingsClick() }
        view.binding.privacySettings.setOnClickListener { view.presenter.onPrivacySettingsClick() }
        view.binding.notificationSettings.setOnClickListener { view.presenter.onNotificationSettingsClick() }
        view.binding.outgoingCallSettings.setOnClickListener { view.presenter.onOutgoingCallSettingsClick() }
        view.binding.incomingCallSettings.setOnClickListener { view.presenter.onIncomingCallSettingsClick() }
        view.binding.inputLanguageSettings.setOnClickListener { view.presenter.onInputLanguageSettingsClick() }
        view.binding.unsubscribingCompanyNewsSettings.setOnClickListener {
            view.presenter.onUnsubscribingCompanyNewsSettingsClick()
        }
        view.binding.logout.setOnClickListener { view.presenter.onLogoutClick() }
        view.binding.version.text = view.getString(R.string.other_footer_version_text, applicationVersion)

        // Any event from the presenter closes the screen, whatever its value.
        presenter.events.observe(this) { finish() }
    }

    override fun onDestroy() {
        // Releases the activity scope before the base class finishes its own teardown.
        activityScope.cancelScope()
        super.onDestroy()
    }
}
