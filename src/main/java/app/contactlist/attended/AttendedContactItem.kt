package app.contactlist.attended

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.welrerio.R
import app.attendees.DorveFenViewProperty.ContentState
import contactlist.ContactListItem
import contactlist.DraftContact
import divider.ListDivider

class AttendedContactItem(
    private val contact: ContactListItem.DraftContactItem,
    private val handler: AttendedMainContentScreenActionHandler,
    private val index: Int,
    private val section: ContentState
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val context = LocalContext.current

		val draft = contact.value

		val externalAttendees = draft.externalAttendeesText
		// Builds the external attendee line: empty for none, the name alone for one, or the first
		// name, a space, then the "more" suffix formatted with count.
		val externalAttendeesText = when (externalAttendees) {
			is DraftContact.AttendeesText.AttendeesNone -> ""
			is DraftContact.AttendeesText.AttendeesOnlyOne -> externalAttendees.attendee
			is DraftContact.AttendeesText.AttendeesOneAndOthers -> {
				val suffix = context.getString(
					R.string.contact_list_tab_contact_item_more_text,
					externalAttendees.count
				)
				StringBuilder()
					.append(externalAttendees.attendee)
					.append(" ")
					.append(suffix).toString()
			}
		}

		Column {
			ContactItem(
				Modifier
					.clickable { handler.onClickDraftContact(contact) }
					.fillMaxWidth(),
				draft.icon,
				draft.displayName,
				draft.exchangeCard,
				draft.isNew,
				externalAttendeesText,
				draft.isEnabled
			)
			// section must be Loaded or this cast throws. Every item but the last gets a divider:
			// with 3 items, indices 0 and 1 get one and index 2 does not.
			if (index < (section as ContentState.ListShown).items.size - 1) {
				ListDivider()
			}
		}
	}
}
