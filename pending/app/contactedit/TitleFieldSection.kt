/*
 * Places TitleFieldContent inside SectionContent, with a fresh content object built from the
 * presenter and activity on each composition.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import app.compose.section.SectionContent
import app.contact.viewstate.ContactEditContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity

class TitleFieldSection(val presenter: ContactEditContent, val activity: ContactEditActivity) {
    @Composable
    fun Content() {
        SectionContent { TitleFieldContent(presenter, activity).Content() }
    }
}
