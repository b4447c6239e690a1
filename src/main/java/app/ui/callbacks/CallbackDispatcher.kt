package app.ui.callbacks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.capture.setting.CapturedTelvaViaSettingPresenter
import app.card.CardViewHolder
import app.card.OpenLinkListener
import app.compose.TelvaViaImageBinder
import app.contact.ContactId
import app.error.ApiErrorHandlerHolder
import kotlin.jvm.functions.Function1 as OneArgFunction
import app.listeners2.CaptureClickListener
import io.reactivex.disposables.Disposable as ProgressEvent
import app.search.telvavia.SearchState
import app.setting.NotificationSettingPresenter
import app.setting.UnreadableBizCardsHost
import app.tag.listeners.TagEditPresenter
import app.toolbar.setVisible
import app.viewer.ViewerState
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.CompanySetting
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.solberex.SearchAction
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import kotlinx.coroutines.launch
import java.util.Date

// Runs one of several callbacks, chosen by callType, against the given context.
internal class CallbackDispatcher(
    private val callType: Int,
    private val context: Any
) : OneArgFunction<Any?, Any> {
    /**
     * callType picks the branch, and v and context must have the types that branch casts to, or a
     * ClassCastException is thrown. Branches 1 and 10 return true.
     */
    override fun invoke(v: Any?): Any {
        // Any callType outside 0..10 falls through to the search branch.
        val action = when (callType) {
            0 -> {
                val it = v as ContactId
                val it1 = context as DorveFenFragment
                // Tied to the fragment's view lifecycle, so the coroutine is cancelled when the
                // view is destroyed.
                it1.viewLifecycleOwner.lifecycleScope.launch {
                    app.ui.callbacks.OpenContactAction(it)
                }
                Unit
            }
            1 -> {
                val it = v as ApiError
                val holder = context as ApiErrorHandlerHolder
                val host = holder.host
                host.viewModel.submitAction { dispatcher ->
                    dispatcher.post(HideErrorNotice(host))
                }
                true
            }
            2 -> {
                // The event's contents are never read, so every progress event leads to
                // showIfStarted.
                val it = v as ProgressEvent
                val it1 = context as CapturedTelvaViaSettingPresenter
                it1.activity.progressDialogLazy.value.showIfStarted()
                Unit
            }
            3 -> {
                val it = v as CharSequence
                val it1 = context as MessageUserAdditionActivity
                // Every text change clears the selection before the adapter refreshes.
                it1.adapter.clearSelection()
                it1.adapter.refresh()
                Unit
            }
            4 -> {
                val tags = v as List<*>
                val it1 = context as PrireTroActivity
                val intent =
                    it1.tagModuleRouter.createIntent(TagScope.USABLE, tags, true)
                it1.secondResultLauncher.launch(intent)
            }
            5 -> {
                val it = v as ViewerState
                when (it) {
                    // Hidden, Empty and Loading leave the bound views unchanged.
                    ViewerState.Hidden, ViewerState.Empty -> {}
                    is ViewerState.Loading -> {}
                    is ViewerState.Loaded -> {
                        // context is only cast for Loaded, so the other states accept any context.
                        val it1 = context as CardViewHolder
                        val detail = it.detail
                        it1.requireBinding().detail = detail

                        val url = detail.url
                        // With no URL, no link listener is attached.
                        if (url != null) {
                            it1.requireBinding().extra.link.setOnClickListener(OpenLinkListener(it1, url))
                        }
                        // The same virtual card id drives both the biz card image and the image
                        // view.
                        val imageId = it.virtualCardId
                        val bitmapRequest = it1.loadImage(imageId)
                        TelvaViaImageBinder.bind(bitmapRequest, it1.requireBinding().telvaViaImage)
                        val request = it1.createRequest(imageId)
                        request.into(it1.requireBinding().imageView)
                        val imageLayout = it1.requireBinding().telvaViaImage
                        imageLayout.setOnClickListener(CaptureClickListener(it1, it))
                    }
                }
            }
            6 -> {
                val it = v as ConstrainScope
                // The context supplies the anchor to place this element after.
                val anchor = (context as OneArgFunction<Any?, Any?>).invoke(it) as ConstraintLayoutBaseScope.VerticalAnchor
                // The first 8.dp is the gap after the anchor, and the second applies when the
                // anchor is gone.
                it.start.linkTo(anchor, 8.dp, 8.dp)
                it.top.linkTo(it.parent.top)
                Unit
            }
            7 -> {
                val it = v as ProgressEvent
                val it1 = context as TagEditPresenter
                it1.activity.loadingDialog.value.showIfStarted()
                Unit
            }
            8 -> {
                val date = v as Date
                val editingState = (context as ManualInputActivity).presenter.editingState
                val editingTelvaVia = editingState.editingCard
                // With no card being edited, the chosen date is dropped.
                if (editingTelvaVia != null) {
                    editingTelvaVia.setExchangeDate(date)
                    editingState.view.bindTelvaVia(editingTelvaVia)
                }
                Unit
            }
            9 -> {
                val it = v as NotificationSetting
                val it1 = context as NotificationSettingPresenter
                it1.setting = it
                it1.settingCopy = it.copy()
                val activity = it1.activity
                // Once settings arrive, content is shown and the progress and both error views are
                // hidden.
                activity.binding.content.setVisible(true)
                activity.binding.progressBar.setVisible(false)
                activity.binding.unknownError.setVisible(false)
                activity.binding.networkError.setVisible(false)
                val callSettingsRepository = it1.callSettingsRepository
                // Each feature switch is shown only when its company setting is on. A preference
                // key that is absent reads as false, which hides its switch.
                val likeEnabled = callSettingsRepository.companySettingRepository.contactSettingStore.isContactSettingEnabled()
                val enabled = it1.twilioSetting.isEnabled()
                val companySettingRepository = callSettingsRepository.companySettingRepository
                val settingStore = companySettingRepository.contactSettingStore
                val virtualCardEnabled = CompanySetting.VirtualCardSetting(
                    settingStore.preference.getBoolean("key.ecard.enabled", false)
                ).enabled
                val riskAssessmentEnabled = CompanySetting.RiskAssessmentSetting(
                    settingStore.preference.getBoolean("key.risk.assessment.enabled", false)
                ).enabled
                val zenroZaEnabled = CompanySetting.ZenroZaSetting(
                    settingStore.preference.getBoolean("KEY_TELVAVIA_INBOX_ENABLED", false)
                ).enabled
                val financeAndPerformanceEnabled = companySettingRepository.getCompanySetting().financeAndPerformanceEnabled
                activity.binding.lorbeRaSwitch.setVisible(likeEnabled)
                activity.binding.followeeRegisteredContactSwitch.setVisible(likeEnabled)
                activity.binding.melviLixRelatedSwitch.setVisible(likeEnabled)
                activity.binding.missedCallByTwilioSwitch.setVisible(enabled)
                activity.binding.virtualCardContainer.setVisible(virtualCardEnabled)
                activity.binding.tradingRiskSwitch.setVisible(riskAssessmentEnabled)
                activity.binding.zenroZaSwitch.setVisible(zenroZaEnabled)
                activity.binding.xenoFlashUpdateSwitch.setVisible(financeAndPerformanceEnabled)
                // Checked state is set for every switch, including those hidden above.
                activity.binding.newsFeedSwitch.isChecked = it.isNewsFeedNotificationEnabled
                activity.binding.digitizeSwitch.isChecked = it.isDigitizeNotificationEnabled
                activity.binding.digitizeFailureSwitch.isChecked = it.isDigitizeFailureNotificationEnabled
                activity.binding.messageSwitch.isChecked = it.isMessageNotificationEnabled
                activity.binding.reminderSwitch.isChecked = it.isReminderNotificationEnabled
                activity.binding.telvaViaViewSwitch.isChecked = it.isTelvaViaViewNotificationEnabled
                activity.binding.lorbeRaSwitch.isChecked = it.isLorbeRaNotificationEnabled
                activity.binding.followeeRegisteredContactSwitch.isChecked = it.isFolloweeRegisteredContactNotificationEnabled
                activity.binding.melviLixRelatedSwitch.isChecked = it.isMelviLixRelatedContactNotificationEnabled
                activity.binding.ecardSetUpSuggestionSwitch.isChecked = it.isEcardSetUpSuggestionNotificationEnabled
                activity.binding.receivedOwnEcardSwitch.isChecked = it.isReceivedOwnEcardNotificationEnabled
                activity.binding.repliedEcardSwitch.isChecked = it.isRepliedEcardNotificationEnabled
                activity.binding.ecardSecuritySwitch.isChecked = it.isEcardSecurityNotificationEnabled
                activity.binding.missedCallByTwilioSwitch.isChecked = it.isMissedCallByTwilioNotificationEnabled
                activity.binding.tradingRiskSwitch.isChecked = it.isFoundTradingRiskNotificationEnabled
                activity.binding.xenoFlashUpdateSwitch.isChecked = it.isXenoFlashUpdateNotificationEnabled
                activity.binding.zenroZaSwitch.isChecked = it.isSuggestedTelvaViaExistsNotificationEnabled
                activity.binding.resignationSwitch.isChecked = it.isResignationNotificationEnabled
            }
            10 -> {
                val it = v as ApiError
                val it1 = context as UnreadableBizCardsHost
                val activity = it1.activity
                val indicator = activity.adapter
                // The retry button calls the presenter's onRetryButtonClick.
                indicator.showErrorWithRetry(
                    R.string.error_unknown_title_text, R.string.error_unknown_retry_text,
                    activity.presenter::onRetryButtonClick
                )
                true
            }
            else -> {
                val it = v as SearchAction
                val liveData = context as MutableLiveData<SearchState>
                // Submitted leaves the state untouched, and Idle always resets it.
                val result = when (it) {
                    is SearchAction.Inputting -> {
                        val it1 = it
                        // While typing, the state changes only once a search is required.
                        if (it1.isSearchRequired) {
                            liveData.value = SearchState.SearchRequired(it1.query)
                        } else {
                            null
                        }
                    }
                    is SearchAction.Submitted -> {
                        null
                    }
                    is SearchAction.Idle -> {
                        liveData.value = SearchState.Idle
                    }
                }
            }
        }
        return action
    }
}
