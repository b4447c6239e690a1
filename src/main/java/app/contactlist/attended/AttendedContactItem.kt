/*
 * Renders one draft entry of the attended contact list as a lazy-list item. The class is itself a
 * composable function of LazyItemScope, so the list can use an instance wherever item content is
 * expected. It turns the draft's attendee summary into one display string and fills the shared
 * contact row with the draft's fields, leaving the owner and reaction fields empty. Taps go to the
 * listener with the draft id.
 */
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
import app.attendees.AttendedContactDraftListItemViewProperty
import app.attendees.ContactListItem2
import contactrow.ContactItemRow
import shared.core.model.clientapi.enum.ContactType2
import divider.ListDivider

internal class DraftContactItemContent(
    private val contact: ContactListItem2.DraftContact,
    private val draft: AttendedContactDraftListItemViewProperty,
    private val handler: DorveFenScreenListener,
    private val index: Int,
    private val section: ContentState
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val context = LocalContext.current

		val externalAttendees = draft.externalAttendeesText
		// The when covers all three attendee text cases: None yields an empty string, OnlyOne
		// yields the attendee alone, and OneAndOthers joins the attendee, a space and the
		// localized suffix filled with the count.
		val externalAttendeesText = when (externalAttendees) {
			is AttendedContactDraftListItemViewProperty.AttendeeText.None -> ""
			is AttendedContactDraftListItemViewProperty.AttendeeText.AttendeesOnlyOne -> externalAttendees.attendee
			is AttendedContactDraftListItemViewProperty.AttendeeText.AttendeesOneAndOthers -> {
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
			// A draft has no owner, reactions or threads yet; it shows when it was last changed.
			ContactItemRow(
				modifier = Modifier
					.clickable { handler.onDraftContactClicked(draft.id) }
					.fillMaxWidth(),
				contactType = ContactType2.valueOf(draft.contactType.name),
				userIconInfo = null,
				startDateTimeText = draft.lastModifiedDateTimeText,
				caption = draft.caption,
				isExternalAttendeesVisible = draft.isExternalAttendeesVisible,
				externalAttendeesText = externalAttendeesText,
				ownerInfoText = "",
				isLikeReactionVisible = false,
				likeReactionText = "",
				isMessageReactionVisible = false,
				messageThreadCount = 0,
				isAttachmentIconVisible = draft.isAttachmentIconVisible,
				onReactionClick = {}
			)
			// Draws a divider under every item but the last; with 3 items, indices 0 and 1 get one
			// and index 2 does not. The cast throws if section is not ListShown.
			if (index < (section as ContentState.ListShown).items.size - 1) {
				ListDivider()
			}
		}
	}
}
