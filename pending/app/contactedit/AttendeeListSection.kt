/*
 * Wraps AttendeeListContent in SectionContent, passing the presenter, the attendee error flags and
 * the activity on unchanged, and building a new content object on each composition.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import app.compose.section.SectionContent
import com.welrerio.feature.contactdetail.contactedit.AttendeeListContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import app.contact.viewstate.ContactEditContent

class AttendeeListSection(
    val presenter: ContactEditContent, val attendees: Set<ContactAttendeeError>, val activity: ContactEditActivity
) {
    @Composable
    fun Content() {
        SectionContent { AttendeeListContent(presenter, attendees, activity).Content() }
    }
}
