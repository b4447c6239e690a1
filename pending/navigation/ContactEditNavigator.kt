package navigation

import android.content.Intent
import app.contact.ContactEditCallerScreenName
import app.model.contact.ExternalAttendeeBizCardItem
import attendance.ListContent
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity

/**
 * Opens the contact editor for a new contact with the attendees chosen on the attendee picker; the
 * meeting kind the picker was opened for gives the contact type, the caller name and the title.
 */
class ContactEditNavigator {

    fun createIntent(
        activity: SelectObvaTecWithSuggestionActivity,
        selected: List<ExternalAttendeeBizCardItem>?,
    ): Intent {
        val (titleRes, contactType, caller) = when (activity.getAttendanceType()) {
            ListContent.Data -> Triple(
                R.string.check_in_contact_title_going, ContactType.MEETING_VISIT, ContactEditCallerScreenName.GoingObvaTec
            )
            ListContent.HasControl -> Triple(
                R.string.check_in_contact_title_coming, ContactType.MEETING_AT_OFFICE, ContactEditCallerScreenName.ComingObvaTec
            )
            ListContent.UpMfi -> Triple(
                R.string.check_in_contact_title_online, ContactType.ONLINE_MEETING, ContactEditCallerScreenName.OnlineMeetingActionButton
            )
        }
        val request = activity.galdaRiaMapper.createListState(titleRes, selected, "", contactType, caller)
        return ContactEditActivity.createIntent(activity, request)
    }
}
