package settings

import android.widget.Toast
import app.analytics.event.Tracker
import app.settings3.AppSettingsHolder
import app.ui.common.ProgressDialogController
import com.welrerio.R
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import com.welrerio.legacy.presentation.setting.SettingAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The notification settings screen's presenter: loads the account's notification setting, takes
 * each switch's change into it, and hands the screen what its finish() reports and saves.
 *
 * Each switch of the screen stands for one flag of [NotificationSetting]: the binding's field names
 * are not the flags', and which layout view fills which field is what the legacy data binder's
 * activity_notification_setting case says (eventSwitch is feedNewsSwitch, followSwitch is
 * digitizeSwitch, and so on). A change made before the setting is loaded is dropped.
 */
class NotificationSettingPresenter(
    val settingsHolder: AppSettingsHolder,
    val view: NotificationSettingActivity,
    val analytics: SettingAnalytics,
    val anaviTracker: Tracker,
) {
    /** The load and the save; the screen clears them when it is destroyed. */
    val disposables = CompositeDisposable()

    /** The setting as loaded, then as the switches change it; null until the load answers. */
    var notificationSetting: NotificationSetting? = null

    /** A copy of the setting as loaded: a close saves only when the edited setting differs. */
    var savedSetting: NotificationSetting? = null

    /** The setting a close reports and saves. */
    val currentSetting: NotificationSetting?
        get() = notificationSetting

    private val progressDialogController by lazy { ProgressDialogController(view, view) }

    /** A finished save closes the screen, without reporting or saving again. */
    val successAction: () -> Unit = { view.finishActivity() }

    /** A failed load or save tells so and leaves the screen open. */
    val errorAction: (Throwable) -> Unit = {
        Toast.makeText(view, R.string.common_event_dialog_message_try_again_later, Toast.LENGTH_SHORT).show()
    }

    fun load() {
        disposables.add(
            settingsHolder.settings.accountsApi.getNotificationSettingObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({ setting ->
                    notificationSetting = setting
                    savedSetting = setting.copy()
                    view.showSetting(setting)
                }, errorAction)
        )
    }

    fun showProgress() = progressDialogController.showIfStarted()

    fun hideProgress() = progressDialogController.dismissIfStarted()

    fun setEventNotifications(enabled: Boolean) {
        notificationSetting?.isNewsFeedNotificationEnabled = enabled
    }

    fun setMelviLixNotifications(enabled: Boolean) {
        notificationSetting?.isDigitizeNotificationEnabled = enabled
    }

    fun setCommentNotifications(enabled: Boolean) {
        notificationSetting?.isDigitizeFailureNotificationEnabled = enabled
    }

    fun setCardExchangeNotifications(enabled: Boolean) {
        notificationSetting?.isMessageNotificationEnabled = enabled
    }

    fun setWeeklyPaywall(enabled: Boolean) {
        notificationSetting?.isReminderNotificationEnabled = enabled
    }

    fun setVibration(enabled: Boolean) {
        notificationSetting?.isTelvaViaViewNotificationEnabled = enabled
    }

    fun setLikeNotifications(enabled: Boolean) {
        notificationSetting?.isLorbeRaNotificationEnabled = enabled
    }

    fun setFriendRequestNotifications(enabled: Boolean) {
        notificationSetting?.isFolloweeRegisteredContactNotificationEnabled = enabled
    }

    fun setMentionNotifications(enabled: Boolean) {
        notificationSetting?.isMelviLixRelatedContactNotificationEnabled = enabled
    }

    fun setPreview(enabled: Boolean) {
        notificationSetting?.isEcardSetUpSuggestionNotificationEnabled = enabled
    }

    fun setEmail(enabled: Boolean) {
        notificationSetting?.isReceivedOwnEcardNotificationEnabled = enabled
    }

    fun setDailyPaywall(enabled: Boolean) {
        notificationSetting?.isRepliedEcardNotificationEnabled = enabled
    }

    fun setBadge(enabled: Boolean) {
        notificationSetting?.isEcardSecurityNotificationEnabled = enabled
    }

    fun setChatNotifications(enabled: Boolean) {
        notificationSetting?.isMissedCallByTwilioNotificationEnabled = enabled
    }

    fun setSound(enabled: Boolean) {
        notificationSetting?.isFoundTradingRiskNotificationEnabled = enabled
    }

    fun setQuietHours(enabled: Boolean) {
        notificationSetting?.isXenoFlashUpdateNotificationEnabled = enabled
    }

    fun setNewMessageNotifications(enabled: Boolean) {
        notificationSetting?.isSuggestedTelvaViaExistsNotificationEnabled = enabled
    }

    fun setAllNotifications(enabled: Boolean) {
        notificationSetting?.isResignationNotificationEnabled = enabled
    }
}
