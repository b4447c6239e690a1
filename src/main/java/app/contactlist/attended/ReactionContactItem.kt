/*
 * Renders one attended contact, read from contact.value, as a lazy-list item. It converts the
 * external attendee state and the like-reaction state into display strings. It passes them, with
 * the row's other fields, to the shared contact row and sends row taps and reaction taps to the
 * listener. A divider follows each item except the last in the shown list.
 */
package app.contactlist.attended

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.welrerio.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource as stringRes
import contactitem.ContactItemViewProperty
import app.attendees.ContactListItem2
import app.attendees.DorveFenViewProperty.ContentState
import contactrow.ContactItemRow
import divider.ListDivider

internal class ReactionContactItem(
    private val contact: ContactListItem2.AttendedContact,
    private val handler: DorveFenScreenListener,
    private val index: Int,
    private val section: ContentState
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val context = LocalContext.current
		val row = contact.value

		val externalAttendees = row.externalAttendeesText
		// Four attendee cases: none gives an empty string, one gives the attendee alone,
		// OneAndOthers appends a space and the localized count suffix, and AttendeesCount shows
		// only the count formatted into its own string.
		val externalAttendeesText = when (externalAttendees) {
			is ContactItemViewProperty.AttendeesState.AttendeesNone -> ""

			is ContactItemViewProperty.AttendeesState.AttendeesOnlyOne -> externalAttendees.attendee

			is ContactItemViewProperty.AttendeesState.AttendeesOneAndOthers -> {
				val suffix = context.getString(
					R.string.contact_list_tab_contact_item_more_text,
					externalAttendees.count
				)
				StringBuilder()
					.append(externalAttendees.attendee)
					.append(" ")
					.append(suffix)
					.toString()
			}

			is ContactItemViewProperty.AttendeesState.AttendeesCount -> {
				context.getString(
					R.string.contact_list_tab_contact_item_count_only_text,
					externalAttendees.count
				)
			}
		}

		// リアクション情報を表示する
		val internalAttendees = row.likeReactionText
		// Converts the like-reaction state into text: none is empty, OnlyYou is a fixed string,
		// and the two count cases format the count through plural resources.
		val internalAttendeesText = when (internalAttendees) {
			is ContactItemViewProperty.LikeReactionState.LikeReactionNone -> ""

			is ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou -> {
				stringRes(R.string.contact_reaction_only_me)
			}

			is ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers -> {
				// The count is passed twice: the first argument selects the plural form and the
				// second fills the format placeholder, so a count of 1 and a count of 5 can use
				// different wording.
				context.resources.getQuantityString(
					R.plurals.contact_reaction_me_and_others,
					internalAttendees.count,
					internalAttendees.count,
				)
			}

			is ContactItemViewProperty.LikeReactionState.LikeReactionCount -> {
				context.resources.getQuantityString(
					R.plurals.contact_reaction_only_others,
					internalAttendees.count,
					internalAttendees.count,
				)
			}
		}

		Column {
			// Row clicks and reaction clicks both hand over the contact's id.
			ContactItemRow(
				modifier = Modifier.clickable { handler.onContactClicked(row.id) }.fillMaxWidth(),
				contactType = row.contactType,
				userIconInfo = row.ownerUserIconFetchInfo,
				startDateTimeText = row.startDateTimeText,
				caption = row.caption,
				isExternalAttendeesVisible = row.isExternalAttendeesVisible,
				externalAttendeesText = externalAttendeesText,
				ownerInfoText = row.ownerInfoText.concated,
				isLikeReactionVisible = row.isLikeReactionVisible,
				likeReactionText = internalAttendeesText,
				isMessageReactionVisible = row.isMessageReactionVisible,
				messageThreadCount = row.messageThreadCount,
				isAttachmentIconVisible = row.isAttachmentIconVisible,
				onReactionClick = { handler.onLikeReactionClicked(row.id) }
			)
			// This uses the same last-item rule as the draft item, drawing no divider at index
			// size - 1. The cast requires section to be ContentState.ListShown.
			if (index < (section as ContentState.ListShown).items.size - 1) {
				ListDivider()
			}
		}
	}
}
