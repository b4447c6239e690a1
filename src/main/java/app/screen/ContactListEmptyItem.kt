/*
 * Lazy-list item for an empty contact list: a full-width FilterHeader titled with
 * company.contactListShown, whose click runs onClick, followed by an ErrorContent empty notice.
 */
package app.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.presentation.FollowingTabViewProperty
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class ContactListEmptyItem(
    private val company: FollowingTabViewProperty,
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        FilterHeader(
            filterTitle = company.contactListShown,
            modifier = Modifier.fillMaxWidth(),
            onFilterClicked = onClick
        )

        // This call has no click handler and uses 48 dp of vertical padding instead of filling the
        // parent, so it sizes to its content rather than to the viewport.
        ErrorContent(
            Modifier.fillMaxWidth().padding(vertical = 48.dp),
            R.drawable.ic_contact,
            R.string.contact_list_empty_title,
            R.string.contact_list_empty_message,
        )
    }
}
