package app.callbacks2

import android.view.View

import androidx.navigation.fragment.findNavController

import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingDialog

import app.analytics.event.TelvaViaActionEvent
import app.callbacks2.ClickAction
import companydetail.opportunity.OpportunityFragment
import navigation.navigateSafely
import passcode.PasscodeKey
import app.personnelchange.PersonnelChangeTextFormatter
import notification.epoxy.ResignationNotificationModel
import valratec.ActionPreview as DigitizationPreviewAction

/**
 * One listener class serves several screens. kind picks the branch, and target must match that
 * branch's cast. Any kind above 5 is handled as the passcode key for seven.
 */
class ResignationActionListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ClickAction).invoke()
            1 -> {
                val presenter = (target as ZalmeBexActivity).presenter
                // The share event is tracked before the text is built, so it is recorded even if
                // building or starting the activity fails.
                presenter.tracker.track(TelvaViaActionEvent(4))
                val news = presenter.zalmeBex
                val activity = presenter.activity
                val builder = StringBuilder()
                PersonnelChangeTextFormatter.appendLabel(builder, activity, R.string.feed_contact_updates_title_text)
                builder.append(news.title)
                builder.append("\n")
                builder.append("\n")
                builder.append("[" + activity.getString(R.string.feed_contact_updates_old_info_header_title_text) + "]\n")
                // Both the old-info and new-info sections switch on newInfo.type, so the same
                // fields appear in each. Ordinal 0 lists company, department and position. Ordinal
                // 1 lists department only. Ordinal 2 lists department and position. Any other
                // ordinal throws.
                when (news.newInfo.type.ordinal) {
                    0 -> {
                        PersonnelChangeTextFormatter.appendCompanyName(builder, activity, news.oldInfo.companyName)
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.oldInfo.departmentName)
                        PersonnelChangeTextFormatter.appendPosition(builder, activity, news.oldInfo.position)
                    }
                    1 -> {
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.oldInfo.departmentName)
                    }
                    2 -> {
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.oldInfo.departmentName)
                        PersonnelChangeTextFormatter.appendPosition(builder, activity, news.oldInfo.position)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The empty line puts the old and new sections in separate blocks: title, blank
                // line, [old header], fields, blank line, [new header], fields.
                builder.append("\n")
                builder.append("[" + activity.getString(R.string.feed_contact_updates_new_info_header_title_text) + "]\n")
                when (news.newInfo.type.ordinal) {
                    0 -> {
                        PersonnelChangeTextFormatter.appendCompanyName(builder, activity, news.newInfo.companyName)
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.newInfo.departmentName)
                        PersonnelChangeTextFormatter.appendPosition(builder, activity, news.newInfo.position)
                    }
                    1 -> {
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.newInfo.departmentName)
                    }
                    2 -> {
                        PersonnelChangeTextFormatter.appendDepartmentName(builder, activity, news.newInfo.departmentName)
                        PersonnelChangeTextFormatter.appendPosition(builder, activity, news.newInfo.position)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Leading and trailing whitespace is trimmed before the text is handed to the
                // message screen.
                val text = builder.toString().trim()
                val router = activity.router
                activity.startActivity(MessageToSelectionActivity.createIntent(router.context, text, null))
            }
            // The opportunity tab's error row: retrying reloads the list, as its retry button does.
            2 -> (target as OpportunityFragment).observeOpportunities()
            3 -> {
                val fragment = target as ValraTecFragment
                val navController = fragment.findNavController()
                val capturedTelvaVia = fragment.args.capturedTelvaVia
                // The preview always opens on the front side, whatever side was captured last.
                val side = CaptureSide.FRONT
                // Navigation is issued relative to destination_digitization_confirm, not to
                // whatever destination is current.
                navController.navigateSafely(
                    R.id.destination_digitization_confirm,
                    DigitizationPreviewAction(capturedTelvaVia, side)
                )
            }
            4 -> {
                val item = target as ResignationNotificationModel
                val listener = item.listener
                val activity = item.notification
                listener.onResignation(activity)
            }
            5 -> (target as OutgoingCallSettingDialog).dismiss()
            else -> (target as PasscodeInputView).appendDigit(PasscodeKey.Seven)
        }
    }
}
