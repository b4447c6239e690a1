/*
 * Gives many screens one reusable one-argument callback: the integer callType picks a branch, and
 * that branch casts both the argument and the stored context to the types it needs. Values 0
 * through 10 each have a branch, and any other value goes to the search-state branch. A caller
 * must pair each callType with a matching argument and context, or Kotlin's `as` cast throws
 * ClassCastException. Every branch works only through members of its context, and the dispatcher
 * keeps no state beyond callType and context. Branches 1 and 10 return true; the others return the
 * value of their last expression.
 */
package app.ui.callbacks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.capture.setting.CapturedTelvaViaSettingPresenter
import app.virtualcard2.VirtualCardDetailFragment as CardViewHolder
import app.card.OpenLinkListener
import app.compose.TelvaViaImageBinder
import com.welrerio.domain.entity.ContactId
import app.error.ApiErrorHandlerHolder
import kotlin.jvm.functions.Function1 as OneArgFunction
import app.listeners2.CaptureClickListener
import io.reactivex.disposables.Disposable
import app.search.telvavia.SearchState
import settings.NotificationSettingPresenter
import app.setting.UnreadableBizCardsHost
import app.tag.listeners.TagEditPresenter
import app.toolbar.setVisible
import state.ViewerState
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
     * The cast in each branch runs on every call, so the same instance can be invoked repeatedly
     * with fresh values of one type.
     */
    override fun invoke(v: Any?): Any {
        val action = when (callType) {
            0 -> {
                val it = v as ContactId
                val it1 = context as DorveFenFragment
                // Launching in the view lifecycle scope ties the contact-detail action to the
                // fragment's view, so the coroutine is cancelled when that view is destroyed.
                it1.viewLifecycleOwner.lifecycleScope.launch {
                    it1.openContactDetailActionCreator.execute(it)
                }
                Unit
            }
            1 -> {
                val it = v as ApiError
                val holder = context as ApiErrorHandlerHolder
                val host = holder.host
                // Whatever the error, this posts HideErrorNotice for the holder's host through the
                // host's view model, and the branch then yields true.
                host.viewModel.submitAction { dispatcher ->
                    dispatcher.post(HideErrorNotice(host))
                }
                true
            }
            2 -> {
                val it = v as Disposable
                val it1 = context as CapturedTelvaViaSettingPresenter
                // Runs as a subscription starts, given its Disposable, and brings up the
                // presenter's progress dialog through showIfStarted.
                it1.activity.progressDialogController.showIfStarted()
                Unit
            }
            3 -> {
                val it = v as CharSequence
                val it1 = context as MessageUserAdditionActivity
                // Each text change clears the selection before refreshing, so the refresh runs
                // with no row still selected.
                it1.adapter.clearSelection()
                it1.adapter.refresh()
                Unit
            }
            4 -> {
                val tags = v as List<*>
                val it1 = context as PrireTroActivity
                // The tag list goes to the tag screen's intent with TagScope.USABLE and the flag
                // true, and that screen's result comes back through secondResultLauncher.
                val intent =
                    it1.tagModuleRouter.createIntent(TagScope.USABLE, tags, true)
                it1.secondResultLauncher.launch(intent)
            }
            5 -> {
                val it = v as ViewerState
                when (it) {
                    // Loading, Forbidden and the errors leave the bound views unchanged.
                    ViewerState.Loading, ViewerState.Forbidden -> {}
                    is ViewerState.Error -> {}
                    is ViewerState.Loaded -> {
                        // Only a loaded state touches the fragment, so the context is cast only in
                        // this branch.
                        val it1 = context as CardViewHolder
                        val detail = it.fields
                        it1.requireBinding().detail = detail

                        val url = detail.url
                        // The address row gets a link listener only when the URL's content is
                        // non-null; otherwise this branch sets no listener on it.
                        if (url.content != null) {
                            it1.requireBinding().extra.addressItem.setOnClickListener(OpenLinkListener(it1, url))
                        }
                        // The same id drives the card image, the QR code image and the tap handler
                        // below.
                        val imageId = it.id
                        val bitmapRequest = it1.loadCardBitmap(imageId)
                        TelvaViaImageBinder.bind(bitmapRequest, it1.requireBinding().imageLayout)
                        val request = it1.loadQrCodeBitmap(imageId)
                        request.into(it1.requireBinding().imageView)
                        val imageLayout = it1.requireBinding().imageLayout
                        // A tap on the card image shows the digitized card.
                        imageLayout.setOnClickListener { _ -> it1.showDigitizedCard(imageId) }
                    }
                }
            }
            6 -> {
                val it = v as ConstrainScope
                // The context supplies the anchor to place this element after.
                val anchor = (context as OneArgFunction<Any?, Any?>).invoke(it) as ConstraintLayoutBaseScope.VerticalAnchor
                // linkTo(anchor, 8.dp, 8.dp) sets an 8 dp start margin, plus the same 8 dp when
                // the anchored element is gone, and the top is pinned to the parent's top.
                it.start.linkTo(anchor, 8.dp, 8.dp)
                it.top.linkTo(it.parent.top)
                Unit
            }
            7 -> {
                val it = v as Disposable
                val it1 = context as TagEditPresenter
                // Same start-of-subscription handling as branch 2, here for the tag edit
                // presenter's loading dialog.
                it1.activity.loadingDialog.value.showIfStarted()
                Unit
            }
            8 -> {
                val date = v as Date
                val editingState = (context as ManualInputActivity).presenter.editingState
                val editingTelvaVia = editingState.editingCard
                // A date picked while no card is being edited is dropped; otherwise the date is
                // set first and the card re-bound, so the view shows the new date.
                if (editingTelvaVia != null) {
                    editingTelvaVia.setExchangeDate(date)
                    editingState.view.bindTelvaVia(editingTelvaVia)
                }
                Unit
            }
            9 -> {
                val it = v as NotificationSetting
                val it1 = context as NotificationSettingPresenter
                it1.notificationSetting = it
                // savedSetting gets the object returned by copy(), not the same reference, so it
                // and notificationSetting are separate objects.
                it1.savedSetting = it.copy()
                val activity = it1.view
                // Loading has finished here: the scroll view is shown, and the progress, error and
                // message views are hidden.
                activity.binding.scrollView.setVisible(true)
                activity.binding.progressBar.setVisible(false)
                activity.binding.errorMessageView.setVisible(false)
                activity.binding.messageView.setVisible(false)
                val callSettingsRepository = it1.callSettingsRepository
                val likeEnabled = callSettingsRepository.companySettingRepository.contactSettingStore.isContactSettingEnabled()
                val enabled = callSettingsRepository.companySettingRepository.getTwilioSetting().voiceEnabled
                val companySettingRepository = callSettingsRepository.companySettingRepository
                val settingStore = companySettingRepository.contactSettingStore
                // Each of these preference flags defaults to false, so a key that was never stored
                // hides the switches it controls.
                val virtualCardEnabled = CompanySetting.VirtualCardSetting(
                    settingStore.preference.getBoolean("key.ecard.enabled", false)
                ).enabled
                val riskAssessmentEnabled = CompanySetting.RiskAssessmentSetting(
                    settingStore.preference.getBoolean("key.risk.assessment.enabled", false)
                ).enabled
                val zenroZaEnabled = CompanySetting.ZenroZaSetting(
                    settingStore.preference.getBoolean("KEY_TELVAVIA_INBOX_ENABLED", false)
                ).enabled
                val financeAndPerformanceEnabled = companySettingRepository.companyInfoSetting().financeAndPerformanceEnabled
                // likeEnabled, read from the contact setting store, controls three switches at
                // once, while chatSwitch follows the voice flag of the Twilio setting.
                activity.binding.likeSwitch.setVisible(likeEnabled)
                activity.binding.friendRequestSwitch.setVisible(likeEnabled)
                activity.binding.mentionSwitch.setVisible(likeEnabled)
                activity.binding.chatSwitch.setVisible(enabled)
                // The virtual card's four switches.
                activity.binding.previewSwitch.setVisible(virtualCardEnabled)
                activity.binding.emailSwitch.setVisible(virtualCardEnabled)
                activity.binding.dailySwitch.setVisible(virtualCardEnabled)
                activity.binding.badgeSwitch.setVisible(virtualCardEnabled)
                activity.binding.soundSwitch.setVisible(riskAssessmentEnabled)
                activity.binding.newMessageSwitch.setVisible(zenroZaEnabled)
                activity.binding.quietHoursSwitch.setVisible(financeAndPerformanceEnabled)
                // Each switch given a visibility above also gets its checked state here, whether
                // it is hidden or not, and pushSwitch is only ever checked, never hidden or shown.
                activity.binding.eventSwitch.setChecked(it.isNewsFeedNotificationEnabled)
                activity.binding.followSwitch.setChecked(it.isDigitizeNotificationEnabled)
                activity.binding.commentSwitch.setChecked(it.isDigitizeFailureNotificationEnabled)
                activity.binding.cardExchangeSwitch.setChecked(it.isMessageNotificationEnabled)
                activity.binding.weeklySwitch.setChecked(it.isReminderNotificationEnabled)
                activity.binding.vibrationSwitch.setChecked(it.isTelvaViaViewNotificationEnabled)
                activity.binding.likeSwitch.setChecked(it.isLorbeRaNotificationEnabled)
                activity.binding.friendRequestSwitch.setChecked(it.isFolloweeRegisteredContactNotificationEnabled)
                activity.binding.mentionSwitch.setChecked(it.isMelviLixRelatedContactNotificationEnabled)
                activity.binding.previewSwitch.setChecked(it.isEcardSetUpSuggestionNotificationEnabled)
                activity.binding.emailSwitch.setChecked(it.isReceivedOwnEcardNotificationEnabled)
                activity.binding.dailySwitch.setChecked(it.isRepliedEcardNotificationEnabled)
                activity.binding.badgeSwitch.setChecked(it.isEcardSecurityNotificationEnabled)
                activity.binding.chatSwitch.setChecked(it.isMissedCallByTwilioNotificationEnabled)
                activity.binding.soundSwitch.setChecked(it.isFoundTradingRiskNotificationEnabled)
                activity.binding.quietHoursSwitch.setChecked(it.isXenoFlashUpdateNotificationEnabled)
                activity.binding.newMessageSwitch.setChecked(it.isSuggestedTelvaViaExistsNotificationEnabled)
                activity.binding.pushSwitch.setChecked(it.isResignationNotificationEnabled)
            }
            10 -> {
                val it = v as ApiError
                val it1 = context as UnreadableBizCardsHost
                val activity = it1.activity
                val indicator = activity.adapter
                // Any ApiError shows the generic unknown-error title and retry text, with retry
                // going to the presenter's onRetryButtonClick; the branch then yields true.
                indicator.showErrorWithRetry(
                    R.string.error_unknown_title_text, R.string.error_unknown_retry_text,
                    activity.presenter::onRetryButtonClick
                )
                true
            }
            else -> {
                // Every callType outside 0 to 10, negative values included, lands here, and the
                // context must be the search state's MutableLiveData.
                val it = v as SearchAction
                val liveData = context as MutableLiveData<SearchState>
                val result = when (it) {
                    is SearchAction.Inputting -> {
                        val it1 = it
                        // Typing changes the state only when a search is required, setting
                        // SearchRequired with the current query; otherwise the state stays as it
                        // was.
                        if (it1.isSearchRequired) {
                            liveData.value = SearchState.SearchRequired(it1.query)
                        } else {
                            null
                        }
                    }
                    is SearchAction.Submitted -> {
                        // A submitted search leaves the state unchanged.
                        null
                    }
                    is SearchAction.Idle -> {
                        // Idle resets the state; value is assigned directly, which LiveData allows
                        // only on the main thread.
                        liveData.value = SearchState.Idle
                    }
                }
            }
        }
        // The else branch ends with a declaration, so it yields Unit whatever result holds, and
        // only branches 1 and 10 return true.
        return action
    }
}
