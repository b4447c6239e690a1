/*
 * Runs one of six click actions, chosen by the integer kind, on a single target object that each
 * branch casts to the type it expects. Kind 0 opens member selection with the current mentionable
 * colleagues preselected. Kind 1 tracks an event, builds a plain-text message comparing old and
 * new values of one changed field, and opens recipient selection with it. Kinds 2 to 4 forward a
 * notification, dismiss a coach mark, or track a checkbox and close a tutorial. Any other kind
 * types a digit into a passcode view. The clicked view is never read, and a target that does not
 * match its kind fails with a ClassCastException when clicked.
 */
package app.handlers

import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.UiActionEvent
import android.content.Intent
import android.view.View
import app.ui.styles.RenewalChangeTextFormatter
import colleague.Colleague
import com.welrerio.R
import com.welrerio.domain.entity.RenewalTelvaViaChangeType
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import intentext.putListExtra
import messageinput.MessageInputState
import messageshare.MessageShareParams
import notification.epoxy.VirtualCardCreatedByDigitizationModel
import passcode.PasscodeKey

/**
 * Kinds 0 to 4 each have their own branch, and every other value falls to the passcode branch. The
 * target is typed Any, so the pairing with kind is only checked by the casts at click time.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The activity's state is read when the click happens, so the preselection
                // reflects the mentions available at that moment, not at construction.
                val activity = target as ContactDetailActivity
                val messageInputState = activity.viewModel.store.state.value.messageInputState
                // 入力欄が操作不可の場合、メンバーを選抜させない
                (messageInputState as? MessageInputState.Active)?.let { active ->
                    // 選択したメンバーを前選択状態にし、選択画面を開く
                    val colleagueList = active.mentionableColleagueList.map { Colleague(it.userId, it.name, null) }
                    val intent = Intent(activity, MellaFenActivity::class.java)
                    // Each mentionable colleague is copied with only its userId and name, and the
                    // third Colleague argument is null. An empty mention list still opens the
                    // screen, with nothing preselected.
                    intent.putListExtra("KEY_SELECTED_COLLEAGUE_LIST", colleagueList)
                    // The reply comes back through the activity's onActivityResult, tagged with
                    // request code 5.
                    activity.startActivityForResult(intent, 5)
                }
            }
            1 -> {
                val activity = target as RenewalTelvaViaNewsActivity
                val presenter = activity.presenter
                // The event is tracked before any text is built, so it is recorded even if
                // formatting fails later.
                presenter.tracker.track(TelvaViaActionEvent(4))
                val shareSource = presenter.renewalTelvaViaNews.newInfo
                // The share parameters come only from newInfo, while the text below describes both
                // the old and the new values.
                val shareParams = MessageShareParams(
                    shareSource.telvaViaId,
                    shareSource.name,
                    shareSource.companyName,
                    shareSource.departmentName,
                    shareSource.title
                )
                val news = presenter.renewalTelvaViaNews
                val presenterActivity = presenter.activity
                val addressFormatter = presenter.addressFormatter
                // The text is assembled as a header, the headline, a blank line, a bracketed
                // old-info title, the old value, a line break, a bracketed new-info title and the
                // new value. The whole text is then trimmed.
                val builder = StringBuilder()
                RenewalChangeTextFormatter.appendHeader(builder, presenterActivity, R.string.feed_contact_updates_title_text)
                builder.append(news.headline)
                builder.append("\n")
                // The second newline leaves an empty line between the headline and the old-info
                // block.
                builder.append("\n")
                builder.append("[" + presenterActivity.getString(R.string.feed_contact_updates_old_info_header_title_text) + "]\n")
                val changeType = news.changeType
                val oldInfo = news.oldInfo
                // Only the field named by changeType is written. For example, a DEPARTMENT change
                // adds just the old department, and company, position and address are left out.
                when (changeType) {
                    RenewalTelvaViaChangeType.COMPANY ->
                        RenewalChangeTextFormatter.appendCompany(builder, presenterActivity, oldInfo.company)
                    RenewalTelvaViaChangeType.DEPARTMENT ->
                        RenewalChangeTextFormatter.appendDepartment(builder, presenterActivity, oldInfo.department)
                    RenewalTelvaViaChangeType.POSITION ->
                        RenewalChangeTextFormatter.appendPosition(builder, presenterActivity, oldInfo.position)
                    RenewalTelvaViaChangeType.ADDRESS -> {
                        // formatAddress runs only when an address exists. Otherwise appendAddress
                        // receives null, and the address country alone is never formatted.
                        val address = oldInfo.address
                        RenewalChangeTextFormatter.appendAddress(
                            builder,
                            presenterActivity,
                            if (address != null) RenewalChangeTextFormatter.formatAddress(address, oldInfo.addressCountry, addressFormatter) else null
                        )
                    }
                }
                builder.append("\n")
                builder.append("[" + presenterActivity.getString(R.string.feed_contact_updates_new_info_header_title_text) + "]\n")
                val newInfo = news.newInfo
                // This uses the same branch choice as the old-info block, so both halves always
                // describe the same field.
                when (changeType) {
                    RenewalTelvaViaChangeType.COMPANY ->
                        RenewalChangeTextFormatter.appendCompany(builder, presenterActivity, newInfo.company)
                    RenewalTelvaViaChangeType.DEPARTMENT ->
                        RenewalChangeTextFormatter.appendDepartment(builder, presenterActivity, newInfo.department)
                    RenewalTelvaViaChangeType.POSITION ->
                        RenewalChangeTextFormatter.appendPosition(builder, presenterActivity, newInfo.position)
                    RenewalTelvaViaChangeType.ADDRESS -> {
                        val address = newInfo.address
                        RenewalChangeTextFormatter.appendAddress(
                            builder,
                            presenterActivity,
                            if (address != null) RenewalChangeTextFormatter.formatAddress(address, newInfo.addressCountry, addressFormatter) else null
                        )
                    }
                }
                // trim drops leading and trailing whitespace, including any line break left by the
                // last append.
                val text = builder.toString().trim()
                val router = presenterActivity.legacyModuleRouter
                // The intent is created from the router's context but started from the presenter's
                // activity.
                presenterActivity.startActivity(MessageToSelectionActivity.createIntent(router.context, text, shareParams))
            }
            2 -> {
                val holder = target as VirtualCardCreatedByDigitizationModel
                val listener = holder.listener
                val notification = holder.notification
                // The model's own notification is passed to its listener, and nothing else is done
                // here.
                listener.onVirtualCardCreatedByDigitization(notification)
            }
            3 -> {
                val activity = target as CompanyDetailActivity
                activity.dismissCompanyFollowCoachMarkActionCreator.dismiss()
            }
            4 -> {
                val activity = target as IconRequestSettingTutorialActivity
                val tracker = activity.tracker
                // The checkbox state is captured at click time and tracked before the tutorial
                // activity finishes.
                val uiActionEvent = UiActionEvent(activity.binding.requestModeCheckBox.isChecked, 4)
                tracker.track(uiActionEvent)
                activity.finish()
            }
            else -> {
                // This branch handles every kind other than 0 to 4, negative values included.
                val view = target as PasscodeInputView
                view.appendDigit(PasscodeKey.One)
            }
        }
    }
}
