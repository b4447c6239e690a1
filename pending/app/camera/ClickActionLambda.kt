/*
 * Collects many small UI callbacks into one class, each picked by kind and cast from target. They
 * cover tutorial paging, cached card edits, search and company-name queries, and building message
 * intents. They also cover analytics dispatch, email and SMS sending, notification toggles,
 * passcode input and a dialog gate. Each branch casts p0 to the type it expects, so a wrong
 * kind/argument pairing fails with ClassCastException. Every branch returns Unit except the last,
 * which returns true.
 */
package app.camera

import android.content.Intent
import android.view.View
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaWithIsEcardExchanged
import com.welrerio.domain.entity.Reply
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.TallaDexAction
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import com.welrerio.legacy.presentation.message.JoiningUserActivity
import com.welrerio.legacy.presentation.message.MessageEntry
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import app.analytics.event.ActionDispatcher
import app.analytics.event.SolbeRexEvent
import app.analytics.event.SearchEvent2
import app.telvavia.CapturedTelvaViaUseCase
import viewbinding.FreshInstallBinding as FreshInstallUserCameraTutorialBinding
import app.dispatch6.DispatchPresenter
import app.intent.putListExtra
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.EmailRequest
import app.toolbar.sendEmailFromFragment
import app.toolbar.sendSms
import drasalin.DrasaLinText
import passcode.Passcode
import feature.joininguser.flux.JoiningUserListState
import feature.invitationimport.InvitationScreenDependencies
import kotlin.coroutines.EmptyCoroutineContext

// Runs one of several single-argument callbacks, selected by [kind], against [target].
class ClickActionLambda(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // position is the zero-based page index, so index 2 is the last of the three pages.
            val position = p0 as Int
            val binding = target as FreshInstallUserCameraTutorialBinding
            val skipBtn = binding.skipButton
            val scanBtn = binding.nextButton
            // The tutorial has three pages.
            val nextLast = (position + 1) == 3
            if (nextLast) {
                scanBtn.setText(R.string.camera_tutorial_scan_with_camera_button_text)
                // INVISIBLE hides the skip button but keeps its layout space, so the other button
                // does not move.
                skipBtn.visibility = View.INVISIBLE
            } else {
                scanBtn.setText(R.string.tutorial_next_button_text)
                skipBtn.visibility = View.VISIBLE
            }
            Unit
        }
        1 -> {
            val saved = p0 as TelvaViaWithIsEcardExchanged
            val useCase = target as CapturedTelvaViaUseCase
            // The edit runs only when caching is enabled; otherwise the saved card is ignored.
            if (useCase.isCacheEnabled) {
                fg0.d_2.a(EmptyCoroutineContext) { useCase.editTelvaVia(saved) }.b(yb0.h_2())
            }
            Unit
        }
        2 -> {
            val query = p0 as DrasaLinText
            (target as DepartmentColleagueSearchActivity).viewModel
                .dispatch(TallaDexAction.QueryChanged(query.value.text))
            Unit
        }
        3 -> {
            val activity = target as JoiningUserActivity
            val state = activity.viewModel.state.value
            // Nothing happens unless the list is Loaded and the message mode is a Reply with a
            // non-null thread id.
            if (state is JoiningUserListState.Loaded) {
                val users = state.items.map { it.user }
                val reply = activity.messageMode as? Reply
                val threadId = reply?.threadId
                if (threadId != null) {
                    val intent = Intent(activity, MessageUserAdditionActivity::class.java)
                    intent.putExtra("key.thread.id", threadId)
                    intent.putListExtra("key.mention.users", users)
                    activity.messageUserAdditionLauncher.launch(intent)
                }
            }
            Unit
        }
        4 -> {
            val presenter = (target as MessageToSelectionActivity).presenter
            val joinedUsers = presenter.joinedUsers
            val view = presenter.view
            when (val entry = presenter.entry) {
                is MessageEntry.Message -> {
                    val inputtingMessage = entry.inputtingMessage
                    val newMessage = inputtingMessage.newMessage
                    // The old selection is copied before the shared list is cleared, so it can be
                    // merged and written back in place.
                    val selectedUsers = newMessage.selectedUsers.toMutableList()
                    newMessage.selectedUsers.clear()
                    // Joined users are added after the selected ones, dropping duplicates by user id.
                    newMessage.selectedUsers.addAll((selectedUsers + joinedUsers).distinctBy { it.userId })
                    val intent = view.messageModuleRouter.createIntent(
                        newMessage,
                        inputtingMessage.text,
                        inputtingMessage.attachments.map { it.value },
                    )
                    // FORWARD_RESULT passes the started activity's result to this activity's
                    // caller, which allows this screen to finish right away.
                    intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    view.startActivity(intent)
                    view.finish()
                }
                is MessageEntry.ContactShare -> {
                    val intent = Intent(view, ContactShareActivity::class.java)
                    intent.putExtra("key.inputting.message", view.message)
                    intent.putListExtra("key.user.list", joinedUsers)
                    intent.putExtra("key.contact", entry.contact)
                    // Unlike the message path, this screen stays open and waits for the result
                    // under request code 100.
                    view.startActivityForResult(intent, 100)
                }
            }
            Unit
        }
        5 -> {
            val activity = target as PersonDetailActivity
            // Position 0 dispatches SearchEvent2(5) and position 1 dispatches SolbeRexEvent(6);
            // any other position sends nothing.
            when (p0 as Int) {
                0 -> (activity.eventTracker as ActionDispatcher).dispatch(SearchEvent2(5))
                1 -> (activity.eventTracker as ActionDispatcher).dispatch(SolbeRexEvent(6))
            }
            Unit
        }
        6 -> { val r = p0 as EmailRequest; sendEmailFromFragment(target as ContactDetailHost, r.email, r.body); Unit }
        7 -> {
            (target as InvitationScreenDependencies).host.progressDialogController.dismiss()
            Unit
        }
        8 -> {
            val here = target as TelvaViaDetailActivity
            // here::startActivity is passed as the launcher, so the SMS intent starts from this
            // activity.
            sendSms(p0 as String, here, here::startActivity)
            Unit
        }
        9 -> {
            (target as VallaNixActivity).viewModel
                .dispatch(VallaNixAction.CompanyNameChanged(p0 as String))
            Unit
        }
        10 -> {
            val v = p0 as Boolean
            (target as NotificationSettingActivity).presenter.notificationSetting
                ?.followeeRegisteredContactNotificationEnabled = v
            Unit
        }
        11 -> {
            (target as PinCodeLockActivity).presenter.onInputFinished(p0 as Passcode)
            Unit
        }
        else -> {
            val presenter = target as DispatchPresenter
            // The first call in the ShouldNotShow state only marks SkippedToShow and shows
            // nothing. A call in any other state shows the dialog.
            if (presenter.displayState == DispatchPresenter.DisplayState.ShouldNotShow) {
                presenter.displayState = DispatchPresenter.DisplayState.SkippedToShow
            } else {
                presenter.view.showDialog()
            }
            true
        }
    }
}
