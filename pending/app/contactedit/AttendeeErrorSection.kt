/*
 * Wraps AttendeeErrorContent in SectionContent, building a fresh content object from the same
 * label, hint, error flags and activity each time the section composes.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import app.compose.section.SectionContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity

class AttendeeErrorSection(
    val label: String, val hint: String, val attendees: Set<ContactAttendeeError>, val activity: ContactEditActivity
) {
    @Composable
    fun Content() {
        SectionContent(
            content = { AttendeeErrorContent(label, hint, attendees, activity).Content() },
        )
    }
}
