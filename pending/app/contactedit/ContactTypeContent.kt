/*
 * Renders a ContactTypeSelector that shows the presenter's current contact type, with a selection
 * callback bound to the activity.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrapper.ContactTypeSelector
import app.listener.ContactTypeClickCallback
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import app.contact.viewstate.ContactEditContent

class ContactTypeContent(val presenter: ContactEditContent, val activity: ContactEditActivity) {

    @Composable
    fun Content() {
        val contactType = presenter.contactType
        // Remembered per activity, so recomposition reuses one callback instance instead of
        // creating a new one each time.
        val onContactTypeSelect =
            remember(activity) { ContactTypeClickCallback(3, activity) }
        ContactTypeSelector(
            contactType = contactType,
            onContactTypeSelect = onContactTypeSelect,
            modifier = null
        )
    }
}
