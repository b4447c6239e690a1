/*
 * Renders one contact entry of the following tab's company contact list as a lazy-list item. It
 * turns the entry's attendee and like-reaction states into display strings and passes them, with
 * the entry's other fields, to ContactItemRow. A divider goes below every entry except the last. A
 * click on the row reports the contact and company ids, and a click on the reaction area reports
 * the contact id with the tab's current target control type. The index and list content given to
 * the constructor decide the divider, so both must describe the same list.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import contactitem.ContactItemViewProperty.AttendeesState.AttendeesCount
import contactitem.ContactItemViewProperty.AttendeesState.AttendeesNone
import contactitem.ContactItemViewProperty.AttendeesState.AttendeesOneAndOthers
import contactitem.ContactItemViewProperty.AttendeesState.AttendeesOnlyOne
import contactitem.ContactItemViewProperty.LikeReactionState.LikeReactionCount
import contactitem.ContactItemViewProperty.LikeReactionState.LikeReactionCountAndOthers
import contactitem.ContactItemViewProperty.LikeReactionState.LikeReactionNone
import contactitem.ContactItemViewProperty.LikeReactionState.LikeReactionOnlyYou
import app.contacts.presentation.FollowingTabViewProperty
import com.welrerio.shared.feature.contactlist.following.viewproperty.FollowingTabViewProperty.Content.CompanyContactListShown
import com.welrerio.shared.feature.contactlist.following.viewproperty.FollowingTabViewProperty.Content.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem
import com.welrerio.shared.feature.contactlist.following.viewproperty.FollowingTabViewProperty.TargetControl.TargetControlType
import contactrow.ContactItemRow
import divider.ContactItemDivider
import theme.ItemBackgroundColor

/**
 * Implements the composable lazy-item function type directly, so an instance can be used wherever
 * such item content is expected; the scope argument is not read here.
 */
internal class FollowingContactItem(
    private val item: CompanyContactItem,
    private val onClick: (ContactId, CompanyId) -> Unit,
    private val onReactionClick: (ContactId, TargetControlType) -> Unit,
    private val viewProperty: FollowingTabViewProperty,
    private val index: Int,
    private val listProperty: FollowingTabViewProperty.Content,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier) {
            val resources = LocalContext.current.resources
            val contactItem = item.viewProperty
            // Attendee text is empty for none, a count-only resource for a count, and the bare
            // name for a single attendee. For one-and-others it is the name, a space, then the
            // more-text formatted with the count, e.g. attendee A with count 2 gives A, a space,
            // and the more-text filled with 2.
            val contactsText = when (val attendeesState = contactItem.externalAttendees) {
                AttendeesNone -> ""
                is AttendeesCount -> resources.getString(R.string.contact_list_tab_contact_item_count_only_text, attendeesState.count)
                is AttendeesOnlyOne -> attendeesState.attendee
                is AttendeesOneAndOthers -> {
                    resources.getString(R.string.contact_list_tab_contact_item_more_text, attendeesState.count).let {
                        StringBuilder().append(attendeesState.attendee).append(" ").append(it)
                    }.toString()
                }
            }
            // Each plural resource gets the count twice: once to pick the plural form and once to
            // fill the format, so count 1 and count 3 may pick different forms, each showing its
            // own number.
            val reactionText = when (val likeReactionState = contactItem.likeReactionText) {
                is LikeReactionCount -> resources.getQuantityString(R.plurals.contact_reaction_only_others, likeReactionState.count, likeReactionState.count)
                is LikeReactionCountAndOthers -> resources.getQuantityString(R.plurals.contact_reaction_me_and_others, likeReactionState.count, likeReactionState.count)
                LikeReactionNone -> ""
                // Only this branch goes through stringResource; the other branches use the Context
                // resources read above.
                LikeReactionOnlyYou -> stringResource(R.string.contact_reaction_only_me)
            }
            // Remembered per onClick and item, so recompositions with the same pair reuse one
            // lambda; inside this block the name shadows the constructor's onClick.
            val onClick = remember(onClick, item) { { onClick(contactItem.id, contactItem.companyId) } }
            // The reaction callback reads viewProperty.targetControl.type at click time, not at
            // composition, and is rebuilt whenever onReactionClick, item or viewProperty changes.
            ContactItemRow(
                modifier = Modifier.clickable(onClick = onClick).background(ItemBackgroundColor).fillMaxWidth(),
                contactType = contactItem.contactType,
                userIconInfo = contactItem.ownerUserIconFetchInfo.value,
                startDateTimeText = contactItem.startDateTimeText,
                caption = contactItem.caption,
                isExternalAttendeesVisible = contactItem.isExternalAttendeesVisible,
                externalAttendeesText = contactsText,
                ownerInfoText = contactItem.ownerInfoText.value,
                isLikeReactionVisible = contactItem.isLikeReactionVisible,
                likeReactionText = reactionText,
                isMessageReactionVisible = contactItem.isMessageReactionVisible,
                messageThreadCount = contactItem.messageThreadCount,
                isAttachmentIconVisible = contactItem.isAttachmentIconVisible,
                onReactionClick = remember(onReactionClick, item, viewProperty) {
                    { onReactionClick(contactItem.id, viewProperty.targetControl.type) }
                },
            )
            // No divider after the last item of the list
            if (index < (listProperty as CompanyContactListShown).items.size - 1) {
                // The cast above requires listProperty to be CompanyContactListShown; with 5
                // items, indices 0 to 3 get a divider and index 4 does not.
                ContactItemDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
