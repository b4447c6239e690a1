package app.contactlist.attended

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.welrerio.R
import contactitem.ContactItemViewProperty
import app.attendees.DorveFenViewProperty.ContentState
import contactlist.ContactListItem
import contactrow.ContactRow
import divider.ListDivider
import resource.stringRes

class ReactionContactItem(
    private val contact: ContactListItem.ReactionContact,
    private val row: ContactItemViewProperty,
    private val handler: AttendedMainContentScreenActionHandler,
    private val index: Int,
    private val section: ContentState
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val context = LocalContext.current

		val externalAttendees = contact.property.attendeesState
		// Same mapping as draft items, plus AttendeesCount, which shows only the count with no
		// name.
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
		val internalAttendees = row.likeReactionState
		// Empty when nobody reacted; a fixed text when only the current user reacted.
		val internalAttendeesText = when (internalAttendees) {
			is ContactItemViewProperty.LikeReactionState.LikeReactionNone -> ""

			is ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou -> {
				stringRes(R.string.contact_reaction_only_me)
			}

			is ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers -> {
				// count is passed twice: first to pick the plural form, then as the format
				// argument.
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
			// Row clicks and reaction clicks both hand over row, not contact.
			ContactRow(
				Modifier.clickable { handler.onClickContactRow(row) },
				row.image,
				row.owner.userId,
				row.name,
				row.companyName,
				row.departmentName,
				externalAttendeesText,
				row.exchangeDate.text,
				row.labels,
				internalAttendeesText,
				row.reactionButtonState,
				row.reactionCount,
				row.isRead,
				{ handler.onClickReaction(row) }
			)
			// Same last-item rule as draft rows: no divider after the last item, and section must
			// be Loaded or the cast throws.
			if (index < (section as ContentState.ListShown).items.size - 1) {
				ListDivider()
			}
		}
	}
}
