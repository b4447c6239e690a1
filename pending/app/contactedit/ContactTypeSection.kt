/*
 * Places ContactTypeContent inside SectionContent, recreating the content object from the
 * presenter and activity on each composition.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import app.compose.section.SectionContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import app.contact.viewstate.ContactEditContent

class ContactTypeSection(val presenter: ContactEditContent, val activity: ContactEditActivity) {
    @Composable
    fun Content() {
        SectionContent { ContactTypeContent(presenter, activity).Content() }
    }
}
