/*
 * Turns a set of ContactAttendeeError flags into at most one external and one internal error
 * message, then renders them through AttendeeEditSection along with the label, hint and add and
 * remove handlers. The messages are read from the activity's resources on every composition. The
 * two action objects are remembered for each activity instance.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.action.AddAttendeeAction
import app.action.RemoveAttendeeAction
import app.compose.wrapper.AttendeeEditSection
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.R

class AttendeeErrorContent(
    val label: String, val hint: String, val attendees: Set<ContactAttendeeError>, val activity: ContactEditActivity
) {
    @Composable
    fun Content() {
        // For the same side, an EMPTY flag wins over TOO_MANY: a set holding both
        // EXTERNAL_ATTENDEE_IS_EMPTY and EXTERNAL_ATTENDEE_IS_TOO_MANY yields only the min
        // message. With neither flag present, the value is null and no external error is passed
        // on.
        val externalError =
            if (attendees.contains(ContactAttendeeError.EXTERNAL_ATTENDEE_IS_EMPTY)) {
                activity.run {
                    getString(R.string.contact_edit_external_attendee_min_error_text)
                }
            } else if (attendees.contains(ContactAttendeeError.EXTERNAL_ATTENDEE_IS_TOO_MANY)) {
                activity.run {
                    // The first 30 picks the plural form and the second 30 fills the string's
                    // format placeholder.
                    resources.getQuantityString(
                        R.plurals.contact_edit_external_attendee_max_error_text, 30, 30
                    )
                }
            } else {
                null
            }


        val internalError =
            if (attendees.contains(ContactAttendeeError.INTERNAL_ATTENDEE_IS_EMPTY)) {
                activity.run {
                    getString(R.string.contact_edit_internal_attendee_min_error_text)
                }
            } else if (attendees.contains(ContactAttendeeError.INTERNAL_ATTENDEE_IS_TOO_MANY)) {
                activity.run {
                    resources.getQuantityString(
                        R.plurals.contact_edit_internal_attendee_max_error_text, 30, 30
                    )
                }
            } else {
                null
            }
        // Keyed on activity, so both action objects survive recomposition and are rebuilt only
        // when a different activity is passed in.
        val onAddAttendeeClick = remember(activity) { AddAttendeeAction(6, activity) }
        val onRemoveAttendeeClick = remember(activity) { RemoveAttendeeAction(5, activity) }
        AttendeeEditSection(
            label = label,
            hint = hint,
            onAddAttendeeClick = onAddAttendeeClick,
            onRemoveAttendeeClick = onRemoveAttendeeClick,
            obvaTecError = externalError,
            internalAttendeeError = internalError,
            modifier = null
        )
    }
}
