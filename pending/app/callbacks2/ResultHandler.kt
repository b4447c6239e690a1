package app.callbacks2

import android.app.job.JobScheduler
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import app.analytics.event.FeedTabEvent
import app.analytics.event.IncomingCallSettingEvent
import app.analytics.event.InputLanguageEvent
import app.setting.SettingPresenter
import app.setting.account.AccountSettingPresenter
import app.ui.common.MessageDialogFragment
import app.virtualcard.share.MfaClickListener
import app.virtualcard.share.SettingsClickListener
import app.virtualcard.share.UrlSettingsClickListener
import app.virtualcard.sharing.SecuritySettingsState
import com.welrerio.R
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.domain.entity.SynchronizeState
import com.welrerio.feature.advancedsearch.AdvancedSearchSettings
import inputlanguage.singleselect.FinishWithResultContinuation
import inputlanguage.singleselect.SingleSelectInputLanguageAdapter
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListEpoxyController
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import feed.FeedFragment
import kotlinx.coroutines.launch
import seltetia.subscribeWithCallback
import toggle.SwitchAction
import ui.setVisibleOrGone
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.MutableState as StateHolder
import app.information.ViewStateHandler
import data.local.CacheSettingPreferences

// `kind` selects which of the bundled handlers runs for `target`.
class ResultHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Kinds 2, 5 and the else branch cast to generic types whose type arguments are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Most kinds return Unit. Kind 7 returns whether the two users share a userId, kind 9
        // returns the sync call's result and kind 10 returns true.
        return when (kind) {
            0 -> {
                (target as AdvancedSearchSettings).removeLocationUpdates()
                Unit
            }
            1 -> {
                // The state is bound for every variant, but rows, texts and listeners are rebuilt
                // only when it is Loaded.
                val state = value as SecuritySettingsState
                val fragment = target as UrlSharingSecurityAndNotificationSettingFragment
                fragment.binding.setSettingsState(state)
                if (state is SecuritySettingsState.Display) {
                    val expirationContainer = fragment.binding.firstConstraintLayout
                    expirationContainer.setVisibleOrGone(!state.securitySettings.expirationSettings.enabled)
                    val expirationBinding = fragment.binding
                    val expirationText = fragment.parser.formatExpiration(state.selectedExpirationSetting)
                    expirationBinding.firstTextView.text = expirationText
                    val settings = state.securitySettings
                    // With at most one option there is nothing to choose. The row then loses its
                    // ripple, clickability and any listener left from an earlier state.
                    if (settings.expirationSettings.policies.size > 1) {
                        val rowBinding = fragment.binding
                        val listener = SettingsClickListener(fragment, 0, state)
                        rowBinding.firstLinearLayout.setOnClickListener(listener)
                    } else {
                        fragment.binding.firstLinearLayout.foreground = null
                        fragment.binding.firstLinearLayout.isClickable = false
                        fragment.binding.firstLinearLayout.setOnClickListener(null)
                    }
                    val maxReceivingCountContainer = fragment.binding.secondConstraintLayout
                    val maxReceivingCount = settings.countSettings
                    maxReceivingCountContainer.setVisibleOrGone(!maxReceivingCount.enabled)
                    val countBinding = fragment.binding
                    val countText = fragment.parser.formatMaxReceivingCount(state.selectedMaxReceivingCount)
                    countBinding.secondTextView.text = countText
                    // This follows the same rule as the expiration row: a single option leaves the
                    // row inert.
                    if (maxReceivingCount.limits.size > 1) {
                        val rowBinding = fragment.binding
                        val listener = MfaClickListener(fragment, 0, state)
                        rowBinding.secondLinearLayout.setOnClickListener(listener)
                    } else {
                        fragment.binding.secondLinearLayout.foreground = null
                        fragment.binding.secondLinearLayout.isClickable = false
                        fragment.binding.secondLinearLayout.setOnClickListener(null)
                    }
                    val mfaBinding = fragment.binding
                    // The share button stays clickable whatever the option counts are.
                    val listener = UrlSettingsClickListener(fragment, 0, state)
                    mfaBinding.button.setOnClickListener(listener)
                }
                Unit
            }
            2 -> {
                val checked = value as Boolean
                val action = SwitchAction.CheckedChanged(checked)
                (target as (Any?) -> Any?).invoke(action)
                Unit
            }
            3 -> {
                val position = value as Int
                val fragment = target as FeedFragment
                fragment.viewModel.tracker.track(FeedTabEvent(2))
                fragment.viewModel.selectTab(position)
                Unit
            }
            4 -> {
                val adapter = target as SingleSelectInputLanguageAdapter
                adapter.selectedPosition = value as Int
                val items = adapter.items
                // Every row is refreshed so that the previously selected item also redraws as
                // unselected.
                adapter.notifyItemRangeChanged(0, items.size)
                // The position must index a LanguageItem. Any other item type throws.
                val item = items[adapter.selectedPosition] as SingleSelectInputLanguageAdapter.LanguageItem
                val language = item.language
                val languageActivity = adapter.activity.presenter.activity
                languageActivity.tracker.track(InputLanguageEvent(5))
                // The chosen language id is set as the result before the activity finishes in a
                // coroutine.
                languageActivity.setResult(1, languageActivity.intent.putExtra("RESULT_LANGUAGE_ID", language))
                languageActivity.lifecycleScope.launch(block = FinishWithResultContinuation(languageActivity, null))
                Unit
            }
            5 -> {
                (target as RelatedUserListEpoxyController).setData(value as List<Nothing>)
                Unit
            }
            6 -> {
                val state = value as SynchronizeState?
                val activity = target as MainActivity
                // A null or any unlisted state does nothing.
                if (state == SynchronizeState.Succeeded) {
                    activity.onSynchronizeSucceeded()
                } else if (state is SynchronizeState.Failed.CacheSettingChanged) {
                    activity.signOutHandler.signOut(SignOutCause.CacheSettingChanged)
                } else if (state is SynchronizeState.Failed.Expired) {
                    activity.onSessionExpired()
                }
                Unit
            }
            7 -> (value as MessageUser).userId == (target as MessageUser).userId
            8 -> {
                val enabled = value as Boolean
                val activity = target as IncomingCallSettingActivity
                val presenter = activity.presenter
                val canDrawOverlays = Settings.canDrawOverlays(activity)
                val tracker = presenter.tracker
                val store = presenter.phoneCallSettingStore
                val settingActivity = presenter.activity
                // Enabling checks run in order: cacheless account, overlay permission, then phone
                // permissions. Each failed check shows its prompt and resets the switch, so the
                // setting is stored only once all checks pass.
                if (enabled) {
                    if (CacheSettingPreferences(store.preferences).loadCacheSetting().forbidCache) {
                        val dialog = MessageDialogFragment.createOk()
                        dialog.setMessageId(R.string.phone_call_setting_cant_change_setting_dialog_cacheless_message_text)
                        val supportFragmentManager = settingActivity.supportFragmentManager
                        dialog.showIn(supportFragmentManager)
                        settingActivity.resetSwitch()
                    } else if (!canDrawOverlays) {
                        val dialog = MessageDialogFragment.createOkCancel()
                        dialog.setPositiveButtonId(R.string.common_permission_dialog_positive_button_text)
                        dialog.setNegativeButtonId(R.string.common_permission_dialog_negative_button_text)
                        dialog.setMessageId(R.string.request_permission_overlay_dialog_text)
                        dialog.show(settingActivity.supportFragmentManager, "tag.request.overlay")
                        settingActivity.resetSwitch()
                    } else if (!presenter.hasPhonePermissions()) {
                        // The permission result is handled by ViewStateHandler. The disposable is
                        // kept so the presenter can release it.
                        val permissions = arrayOf("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG")
                        val disposable = presenter.permissionRequester.request(permissions)
                            .subscribeWithCallback(ViewStateHandler(8, presenter))
                        presenter.disposables.add(disposable)
                        settingActivity.resetSwitch()
                    } else {
                        store.setPhoneCallEnabled(true)
                        tracker.track(IncomingCallSettingEvent(true))
                    }
                } else {
                    store.setPhoneCallEnabled(false)
                    // Disabling also cancels every job this app has scheduled with JobScheduler.
                    val systemService = settingActivity.getSystemService("jobscheduler")
                    (systemService as JobScheduler).cancelAll()
                    tracker.track(IncomingCallSettingEvent(false))
                }
                Unit
            }
            9 -> {
                val workInfoList = value as List<WorkInfo>
                (target as SettingPresenter).syncPreferences.setSynchronizeStatusByLicense(workInfoList)
            }
            10 -> {
                (target as AccountSettingPresenter).activity.showNetworkError()
                true
            }
            else -> {
                (target as StateHolder<TextStyle>).value = value as TextStyle
                Unit
            }
        }
    }
}
