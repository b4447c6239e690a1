/*
 * Runs one of eleven deferred actions chosen by the integer mode. The type of the result depends
 * on the mode: Unit for side effects, a Koin ParametersHolder carrying a thread id, a
 * RiskAssessmentInfo read from the intent, a ProgressDialogController, a Button, or true. Callers
 * must know which mode they built to use the result. The target is cast to the type each branch
 * expects, so a mismatched target throws ClassCastException.
 */
package app.listeners2

import actiondialog.ActionDialog
import analytics.ExternalAttendeeSelectEvent
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import app.contact.ContactEditCallerScreenName
import kotlinx.coroutines.launch
import messagethread.MessageThreadFragment
import org.koin.core.parameter.ParametersHolder
import refresh.RefreshHost
import app.ui.common.ProgressDialogController
import userselect.UserSelectHost

/**
 * Deferred action whose work is selected by [mode].
 */
class DeferredAction(
    val mode: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            (target as CapturedTelvaViaDetailActivity).finish()
            Unit
        }
        1 -> {
            val host = target as RefreshHost
            // refresh runs in the host's lifecycle scope, so it is cancelled when that lifecycle
            // is destroyed. invoke returns Unit at once without waiting for it.
            host.lifecycleScope.launch { host.refresh() }
            Unit
        }
        // The thread id is wrapped as the single injection parameter.
        2 -> ParametersHolder(mutableListOf<Any?>((target as MessageThreadActivity).viewModel.threadId))
        3 -> (target as RiskAssessmentDetailActivity).intent
            .getSerializableExtra("KEY_ASSESSMENT_INFO") as RiskAssessmentInfo
        4 -> ParametersHolder(mutableListOf<Any?>((target as MessageThreadFragment).viewModel.threadId))
        5 -> {
            (target as VirtualCardSimpleCameraFragment).binding.captureButton.setOnClickListener(null)
            Unit
        }
        6 -> (target as MessageUserAdditionActivity).let { activity ->
            ProgressDialogController(activity, activity)
        }
        7 -> (target as ActionDialog.ContentHolder).view.findViewById<Button>(R.id.actionButton)
        8 -> {
            val activity = target as SelectObvaTecWithSuggestionActivity
            val event = ExternalAttendeeSelectEvent(
                SelectObvaTecWithSuggestionActivity.screenNameFor(activity.getAttendanceType()),
                activity.selectedGaldaRiaStore.state.value?.size ?: 0,
            )
            // The attendance type's ordinal picks the contact kind and location. 0 is a visit
            // whose location is the first attendee's address, 1 is an office meeting with a fixed
            // string location, and 2 is an online meeting with an empty location.
            val contactEditArgs = when (activity.getAttendanceType().ordinal) {
                0 -> {
                    val builder = activity.galdaRiaMapper
                    val attendees = activity.selectedGaldaRiaStore.state.value
                    // Falls back to an empty string when the state or that address is null.
                    val location = activity.selectedGaldaRiaStore.state.value?.get(0)?.address ?: ""
                    builder.createListState(
                        R.string.check_in_meeting_with,
                        attendees,
                        location,
                        ContactType.MEETING_VISIT,
                        ContactEditCallerScreenName.GoingObvaTec,
                    )
                }
                1 -> {
                    val builder = activity.galdaRiaMapper
                    val attendees = activity.selectedGaldaRiaStore.state.value
                    val location = activity.getString(R.string.check_in_coming_visit_contact_location)
                    builder.createListState(
                        R.string.check_in_meeting_with,
                        attendees,
                        location,
                        ContactType.MEETING_AT_OFFICE,
                        ContactEditCallerScreenName.ComingObvaTec,
                    )
                }
                2 -> {
                    val builder = activity.galdaRiaMapper
                    builder.createListState(
                        R.string.check_in_online_meeting_with,
                        activity.selectedGaldaRiaStore.state.value,
                        "",
                        ContactType.ONLINE_MEETING,
                        ContactEditCallerScreenName.OnlineMeetingActionButton,
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The select event is tracked before the edit screen starts with request code 1.
            activity.tracker.track(event)
            activity.startActivityForResult(ContactEditActivity.createIntent(activity, contactEditArgs), 1)
            Unit
        }
        9 -> {
            (target as UserSelectHost).navigator.close()
            // After closing the navigator, this mode returns true instead of Unit.
            true
        }
        else -> {
            (target as OutgoingCallSettingActivity).finish()
            Unit
        }
    }
}
