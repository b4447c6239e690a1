/*
 * Renders the contact title as an EditContactField. The label and the shared unentered placeholder
 * come from string resources, the value from presenter.title and the length limit from an integer
 * resource, and edits go to a TitleChangedCallback bound to the activity.
 */
package app.contactedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.callback.TitleChangedCallback
import app.compose.resource.getStringRes
import app.compose.wrapper.EditContactField
import app.contact.viewstate.ContactEditContent
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.R

class TitleFieldContent(val presenter: ContactEditContent, val activity: ContactEditActivity) {
    @Composable
    fun Content() {
        val title = getStringRes(id = R.string.contact_edit_title_label_text)
        val value = presenter.title
        val context = LocalContext.current
        // Fetched from LocalContext resources, not from the activity, on every recomposition.
        val maxLength =
            context.resources.getInteger(R.integer.contact_detail_edit_title_max_length)
        val placeholder = getStringRes(id = R.string.contact_detail_edit_unentered_text)
        // Keyed on activity, so one callback instance survives recomposition.
        val onValueChange =
            remember(activity) { TitleChangedCallback(1, activity) }
        EditContactField(
            title = title,
            value = value,
            maxLength = maxLength,
            placeholder = placeholder,
            onValueChange = onValueChange,
            modifier = null
        )
    }
}
