/*
 * A no-argument function whose kind, from 0 to 15 plus a fallback, picks one of seventeen actions
 * on the target. Some branches return a value: a Koin parameters holder, a department id, a
 * detector, a Boolean or a list item. All others perform a side effect and reach the shared Unit
 * return at the end. Kinds 5, 6, 8 and 9 return the Unit from finish. A target that does not match
 * its kind fails at its cast.
 */
package app.handlers

import analytics.ButtonEvent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DorveFenFragment
import app.camera.CameraCaptureViewModel
import com.welrerio.R
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.feature.virtualcard.registration.digitization.preview.CapturedTelvaViaPreviewFragment
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import app.ui.callbacks2.ContactExchangeItem
import app.telvavia.detect.TelvaViaDetector
import app.capture.NoaiFactory
import app.ui.common.MessageDialogFragment
import app.contactlist.followingkmp.FetchFollowSettingCoroutine
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import kotlinx.coroutines.launch
import contactmessage.MessageThreadAction as MessageInputState
import androidx.paging.PagedList
import org.koin.core.parameter.parametersOf
import registrationstate.RegistrationState
class LazyDispatcher(
    val kind: Int,
    val target: Any,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                // The message text is read from the input field at call time, and nothing is
                // posted unless the state is Active.
                val state = activity.messageThreadStateStore.listState.value.messageInputState
                // 入力欄が操作不可の場合、メッセージ送信しない
                (state as? MessageInputState.Active)?.let { finalState ->
                    activity.postMessageActionCreator.execute(
                        messageInputType = finalState.messageInputType,
                        message = activity.binding.includedCommentForm.inputMessage.text.toString(),
                        mentionableGaldaRia = finalState.mentionableGaldaRia,
                        mentionableColleagueList = finalState.mentionableColleagueList
                    )
                }
            }
            1 -> {
                val fragment = target as DorveFenFragment
                val selectItem = fragment.legacyAttendeeViewModel
                // The caller receives a Koin ParametersHolder that carries the attendee view model
                // for injection.
                return parametersOf(selectItem)
            }
            2 -> {
                val activity = target as MessageThreadActivity
                val list = activity.threadState.items
                val threadId = activity.threadId
                // The holder keeps its values in the order given, the item list first and the
                // thread id second.
                return parametersOf(list, threadId)
            }

            // The result of resetToFront is discarded, and Unit is returned.
            3 -> (target as CameraCaptureViewModel).resetToFront()
            // A missing KEY_DEPARTMENT_ID extra throws IllegalArgumentException with the message
            // "Required value was null."
            4 -> return (target as BulkFollowActivity).intent.getStringExtra(
                "KEY_DEPARTMENT_ID"
            ) ?: throw IllegalArgumentException("Required value was null.")
            5 -> return (target as ZalvaVexCompanyContactListActivity).finish()
            6 -> return (target as LorbeRaUserListActivity).finish()
            7 -> {
                val fragment = target as KmpFollowingContactListFragment
                // The fetch runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. This branch returns Unit before the fetch finishes.
                fragment.lifecycleScope.launch { FetchFollowSettingCoroutine(fragment)() }
            }
            8 -> return (target as SolbeRexActivity).finish()
            9 -> return (target as RalveNorSettingActivity).finish()
            10 -> (target as ContactShareActivity).finishWithInputtingMessage()
            11 -> {
                val factory = target as NoaiFactory
                // Each call builds a new TelvaViaDetector and reads the size validator's current
                // value at that moment.
                return TelvaViaDetector(factory.context, factory.sizeValidator.value)
            }
            12 -> {
                val fragment = target as CapturedTelvaViaPreviewFragment
                // The current side is re-selected through the action creator.
                fragment.actionCreator.selectSide(fragment.currentSide)
            }
            13 -> {
                val fragment = target as DradeNorNewRegistrationWithCandidateFragment
                // When registration has started, this tracks the button event, shows the discard
                // dialog and returns true. In any other state, it returns false without tracking
                // or showing anything.
                return if (fragment.screenInstanceStore.state.value is RegistrationState.VirtualCardRegistrationStarted) {
                    fragment.tracker.track(ButtonEvent(5))
                    val args = Bundle()
                    val dialog = MessageDialogFragment()
                    dialog.arguments = args
                    dialog.setMessageId(R.string.virtual_card_confirm_discard_event_info)
                    dialog.setPositiveButtonId(R.string.common_ok_text)
                    dialog.setNegativeButtonId(R.string.common_cancel_text)
                    // The dialog is shown in the parent fragment manager under the tag
                    // "DIALOG_TAG_DISCARD_EVENT_INFO".
                    dialog.show(fragment.getParentFragmentManager(), "DIALOG_TAG_DISCARD_EVENT_INFO")
                    true
                } else {
                    false
                }
            }
            14 -> {
                val fragment = target as CompanyDetailTelvaViaFragment
                val exchangeDateUnknownFallback = fragment.getString(R.string.company_detail_telvavia_exchange_date_unknown_text)
                val imageLoader = fragment.imageLoader
                val meLocalDataSource = fragment.meRepository
                // A new item is built on each call. It takes the unknown-date fallback text, an
                // empty string, the image loader and the current user's isLeanUser flag from
                // getMeNonNull.
                return ContactExchangeItem(
                    fragment,
                    true,
                    exchangeDateUnknownFallback,
                    "",
                    imageLoader,
                    meLocalDataSource.getMeNonNull().isLeanUser,
                    false
                )
            }

            // The unchecked cast only requires a PagedList; retry returns nothing that is passed
            // on.
            15 -> (target as PagedList<Any>).retry()
            else -> (target as BeldaTraActivity).returnMessage()
        }
        // This shared return covers kinds 0, 3, 7, 10, 12 and 15 and the fallback branch, none of
        // which return a value of their own.
        return Unit
    }
}
