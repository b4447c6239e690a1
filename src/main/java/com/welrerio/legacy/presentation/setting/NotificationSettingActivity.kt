/*
 * Shows the notification settings as switches, hands each toggle to a NotificationSettingPresenter
 * setter, and fills the switches from a loaded NotificationSetting in showSetting. onCreate
 * inflates the layout, wires every switch and the back arrow, then calls presenter.load(). Leaving
 * runs through the finish override, which reports the presenter's current setting to analytics. It
 * then either closes straight away or, if that setting differs from the saved one, sends it to the
 * accounts API with progress shown. finishActivity is the one path that really closes the screen,
 * and onDestroy clears the presenter's disposables.
 */
package com.welrerio.legacy.presentation.setting

import app.analytics.event.MultiActionEvent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.persondetail.databinding.NotificationSettingsBinding
import com.welrerio.R
import com.welrerio.domain.entity.NotificationSetting
import rxext.subscribeCompletableWithHandlers
import settings.NotificationSettingPresenter
import app.toolbar.setNavigationClickAction

class NotificationSettingActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Built only when its value is first read, with this activity passed as the presenter's view.
     */
    private val presenterLazy =
        lazy {
            NotificationSettingPresenter(
                settingsHolder = GlobalComponent.appSettingsHolder,
                view = this,
                analytics = SettingAnalytics,
                anaviTracker = GlobalComponent.anaviTracker
            )
        }

    /**
     * lateinit, so reading it before it is set throws UninitializedPropertyAccessException;
     * onCreate, finish and every alias below read it.
     */
    lateinit var presenter: NotificationSettingPresenter

    /** The presenter under the names the switch callbacks read it by. */
    val viewModel: NotificationSettingPresenter
        get() = presenter

    /**
     * Function forms of the same alias; each returns the one presenter, so each fails the same way
     * before it is set.
     */
    fun viewModel(): NotificationSettingPresenter = presenter

    fun presenter(): NotificationSettingPresenter = presenter

    val notificationSettingRepository: NotificationSettingPresenter
        get() = presenter

    /**
     * Set in onCreate; showSetting writes through it, so that must not run before onCreate.
     */
    lateinit var binding: NotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting)

        // The arrow takes the same back path as the system back key instead of closing the screen
        // itself.
        binding.toolbar.setNavigationClickAction(
            R.drawable.ic_arrow_back
        ) {
            onBackPressed()
        }

        // Each switch passes its new checked state to exactly one presenter setter; the switch
        // view argument is ignored.
        binding.eventSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setEventNotifications(isChecked)
        }

        binding.followSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setMelviLixNotifications(isChecked)
        }

        binding.commentSwitch.setOnCheckedChanged {_, isChecked ->
            presenter.setCommentNotifications(isChecked)
        }

        binding.cardExchangeSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setCardExchangeNotifications(isChecked)
        }

        binding.weeklySwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setWeeklyPaywall(isChecked)
        }

        binding.vibrationSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setVibration(isChecked)
        }

        binding.likeSwitch.setOnCheckedChanged {_, isChecked ->
            presenter.setLikeNotifications(isChecked)
        }

        binding.friendRequestSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setFriendRequestNotifications(isChecked)
        }

        binding.mentionSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setMentionNotifications(isChecked)
        }

        binding.previewSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setPreview(isChecked)
        }

        binding.emailSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setEmail(isChecked)
        }

        binding.dailySwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setDailyPaywall(isChecked)
        }

        binding.badgeSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setBadge(isChecked)
        }

        binding.chatSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setChatNotifications(isChecked)
        }

        binding.soundSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setSound(isChecked)
        }

        binding.quietHoursSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setQuietHours(isChecked)
        }

        binding.newMessageSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setNewMessageNotifications(isChecked)
        }

        // This switch goes to setAllNotifications rather than to a single category setter.
        binding.pushSwitch.setOnCheckedChanged { switchView, isChecked ->
            presenter.setAllNotifications(isChecked)
        }

        // Loading starts only after every switch listener is attached.
        presenter.load()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so subscriptions still pending, such as a save started in
        // finish, are dropped along with the screen.
        presenter.disposables.clear()
        super.onDestroy()
    }

    // Reports the current settings and saves them first when they were changed.
    override fun finish() {
        // Null means no setting is held yet, so there is nothing to report or save.
        val setting = presenter.currentSetting
        if (setting == null) {
            (presenter.view as NotificationSettingActivity).finishActivity()
        } else {
            // The constructor takes 18 values by position, so their order must match it; the
            // seventh is computed by isEnabledAnyNotification() instead of read as a stored flag.
            val multiActionEvent = MultiActionEvent.LeaveNotificationSettings(
                setting.isNewsFeedNotificationEnabled,
                setting.isDigitizeNotificationEnabled,
                setting.isDigitizeFailureNotificationEnabled,
                setting.isMessageNotificationEnabled,
                setting.isReminderNotificationEnabled,
                setting.isTelvaViaViewNotificationEnabled,
                setting.isEnabledAnyNotification(),
                setting.isEcardSetUpSuggestionNotificationEnabled,
                setting.isReceivedOwnEcardNotificationEnabled,
                setting.isRepliedEcardNotificationEnabled,
                setting.isEcardSecurityNotificationEnabled,
                setting.isFoundTradingRiskNotificationEnabled,
                setting.isMissedCallByTwilioNotificationEnabled,
                setting.isFolloweeRegisteredContactNotificationEnabled,
                setting.isMelviLixRelatedContactNotificationEnabled,
                setting.isXenoFlashUpdateNotificationEnabled,
                setting.isSuggestedTelvaViaExistsNotificationEnabled,
                setting.isResignationNotificationEnabled
            )
            // Tracked before the save check, so the event is sent on every leave that has a
            // setting, changed or not.
            presenter.analytics.trackMultiAction(multiActionEvent)

            // A plain equality check: if the saved setting equals the current one, no request is
            // made and the screen closes at once.
            if (presenter.savedSetting != setting) {
                // Progress shows on subscribe and hides in doFinally on success, error or
                // disposal; the screen stays open here, and what happens next is left to the
                // presenter's successAction and errorAction.
                presenter.disposables.add(
                    presenter.settingsHolder.settings.accountsApi.updateNotificationSettingCompletable(setting)
                        .doOnSubscribe { presenter.showProgress() }
                        .doFinally { presenter.hideProgress() }
                        .subscribeCompletableWithHandlers(
                            presenter.successAction,
                            presenter.errorAction
                        )
                )
            } else {
                (presenter.view as NotificationSettingActivity).finishActivity()
            }
        }
    }

    /**
     * Bypasses the finish override, skipping its report and save.
     */
    fun finishActivity() {
        super.finish()
    }

    /** Shows the loaded setting on the switches, each on the flag it stands for. */
    fun showSetting(setting: NotificationSetting) {
        binding.eventSwitch.setChecked(setting.isNewsFeedNotificationEnabled)
        binding.followSwitch.setChecked(setting.isDigitizeNotificationEnabled)
        binding.commentSwitch.setChecked(setting.isDigitizeFailureNotificationEnabled)
        binding.cardExchangeSwitch.setChecked(setting.isMessageNotificationEnabled)
        binding.weeklySwitch.setChecked(setting.isReminderNotificationEnabled)
        binding.vibrationSwitch.setChecked(setting.isTelvaViaViewNotificationEnabled)
        binding.likeSwitch.setChecked(setting.isLorbeRaNotificationEnabled)
        binding.friendRequestSwitch.setChecked(setting.isFolloweeRegisteredContactNotificationEnabled)
        binding.mentionSwitch.setChecked(setting.isMelviLixRelatedContactNotificationEnabled)
        binding.previewSwitch.setChecked(setting.isEcardSetUpSuggestionNotificationEnabled)
        binding.emailSwitch.setChecked(setting.isReceivedOwnEcardNotificationEnabled)
        binding.dailySwitch.setChecked(setting.isRepliedEcardNotificationEnabled)
        binding.badgeSwitch.setChecked(setting.isEcardSecurityNotificationEnabled)
        binding.chatSwitch.setChecked(setting.isMissedCallByTwilioNotificationEnabled)
        binding.soundSwitch.setChecked(setting.isFoundTradingRiskNotificationEnabled)
        binding.quietHoursSwitch.setChecked(setting.isXenoFlashUpdateNotificationEnabled)
        binding.newMessageSwitch.setChecked(setting.isSuggestedTelvaViaExistsNotificationEnabled)
        binding.pushSwitch.setChecked(setting.isResignationNotificationEnabled)
    }
}
