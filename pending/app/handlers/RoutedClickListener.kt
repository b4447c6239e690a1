/*
 * A click listener that runs one of six actions on a target chosen by kind. Kind 0 behaves like
 * ActionClickListener's kind 0. Kind 1 opens a person's detail screen, kind 2 starts a
 * registration intent, and kinds 3 and 4 hand model data to the model's listener. Any other kind
 * appends PasscodeKey.Three to a passcode view.
 */
package app.handlers

import app.analytics.event.NavigationTapEvent
import android.content.Intent
import android.view.View
import colleague.Colleague
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import intentext.putListExtra
import messageinput.MessageInputState
import app.home.feed.RenewalTelvaViaNewsModel
import notification.epoxy.VirtualCardUpdatedByDigitizationModel
import passcode.PasscodeKey

class RoutedClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                val messageInputState = activity.viewModel.store.state.value.messageInputState
                // 入力欄が操作不可の場合、メンバーを選抜させない
                (messageInputState as? MessageInputState.Active)?.let { active ->
                    // 選択したメンバーを前選択状態にし、選択画面を開く
                    val colleagueList = active.mentionableColleagueList.map { Colleague(it.userId, it.name, null) }
                    val intent = Intent(activity, MellaFenActivity::class.java)
                    intent.putListExtra("KEY_SELECTED_COLLEAGUE_LIST", colleagueList)
                    // The selection result returns to the activity's onActivityResult with request
                    // code 5.
                    activity.startActivityForResult(intent, 5)
                }
            }
            1 -> {
                val activity = target as RenewalTelvaViaNewsActivity
                val presenter = activity.presenter
                // Navigation is tracked before the detail screen is started.
                presenter.tracker.track(NavigationTapEvent(5))
                val person = presenter.renewalTelvaViaNews.newInfo.person
                val userId = person.userId
                val presenterActivity = presenter.activity
                val router = presenterActivity.legacyModuleRouter
                // Only the userId, personId and telvaViaId of the new info's person are passed,
                // and the last four arguments are null.
                presenterActivity.startActivity(
                    router.createPersonDetailIntent(userId, person.personId, person.telvaViaId, null, null, null, null)
                )
            }
            2 -> {
                val fragment = target as RegistrationConfirmFragment
                // When the fragment has no host activity, the click does nothing.
                if (fragment.getActivity() != null) {
                    val intent = fragment.router.createElbeNiaIntent(fragment.args.value.toString())
                    // This starts from the fragment, so the result arrives in the fragment's
                    // onActivityResult with request code 1. The args value is converted with
                    // toString first.
                    fragment.startActivityForResult(intent, 1)
                }
            }
            3 -> {
                val model = target as RenewalTelvaViaNewsModel
                val listener = model.listener
                val news = model.news
                val viewType = model.viewType
                // The news item and its viewType travel together, so the listener can tell which
                // layout was tapped.
                listener.onNewsClick(news, viewType)
            }
            4 -> {
                val holder = target as VirtualCardUpdatedByDigitizationModel
                val listener = holder.listener
                val notification = holder.notification
                listener.onVirtualCardUpdatedByDigitization(notification)
            }
            else -> {
                // Every kind other than 0 to 4 ends here.
                val view = target as PasscodeInputView
                view.appendDigit(PasscodeKey.Three)
            }
        }
    }
}
