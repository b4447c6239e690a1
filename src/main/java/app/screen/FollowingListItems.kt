/*
 * Adds the following tab's rows to a lazy list from the view property's content state. The
 * colleague list and the company list each emit their header, date and contact rows and then yield
 * their paging state. The four empty states add one empty row. Any other state adds nothing. Only
 * the two list states reach the trailing loading or error row, whose callbacks get the shown list.
 * FollowingContactRow turns a contact's attendee and like states into text for the shared contact
 * row.
 */
package app.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.contactlist.attended.emptyStateItem
import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ContactListShown
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.UserId
import contactitem.ContactItemViewProperty
import contactitem.ContactItemViewProperty.AttendeesState
import contactitem.ContactItemViewProperty.LikeReactionState
import contactrow.ContactItemRow
import paging.state.PagingItemState

/**
 * The shown target's list in the following tab: owner or company headers, date headers and the
 * contacts under them, then the paging row (composed at the end of the list, it asks for the next
 * page; after a failed page it offers a retry).
 */
internal fun LazyListScope.followingListItems(
    viewProperty: FollowingTabViewProperty,
    onReachedLastItem: (ContactListShown) -> Unit,
    onPagingRetryClick: (ContactListShown) -> Unit,
    onCompanyHeaderClicked: (CompanyId) -> Unit,
    onColleagueHeaderClicked: (UserId) -> Unit,
) {
    // The when yields the paging state of the shown list; every other branch returns before a
    // paging row could be added.
    val pagingItem = when (val content = viewProperty.content) {
        is ContentState.ColleagueContactListShown -> {
            // Colleague date headers are rebuilt as company date headers, so one DateHeaderItem
            // draws both lists. Contact rows are keyed by contact id, so ids must be unique across
            // the whole list, as lazy list keys require.
            content.items.forEach { entry ->
                when (entry) {
                    is ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader ->
                        item { FollowingItemContent(entry) { id -> onColleagueHeaderClicked(UserId(id.value)) }(this) }
                    is ContentState.ColleagueContactListShown.ContactListEntry.DateHeader ->
                        item { DateHeaderItem(ContentState.CompanyContactListShown.CompanyContactListEntry.DateHeader(entry.label))(this) }
                    is ContentState.ColleagueContactListShown.ContactListEntry.ContactItem ->
                        item(key = entry.value.id.value) { FollowingContactRow(entry.value) }
                }
            }
            content.pagingItem
        }
        is ContentState.CompanyContactListShown -> {
            // A company header's click hands its CompanyId to onCompanyHeaderClicked.
            content.items.forEach { entry ->
                when (entry) {
                    is ContentState.CompanyContactListShown.CompanyContactListEntry.Company ->
                        item { FollowingListItem(entry, onCompanyHeaderClicked)(this) }
                    is ContentState.CompanyContactListShown.CompanyContactListEntry.DateHeader ->
                        item { DateHeaderItem(entry)(this) }
                    is ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem ->
                        item(key = entry.value.id.value) { FollowingContactRow(entry.value) }
                }
            }
            content.pagingItem
        }
        // No contacts (or none that the applied filter keeps): the lists' empty state under the headers.
        ContentState.ColleagueEmpty, ContentState.ColleagueFilteredEmpty, ContentState.CompanyEmpty, ContentState.CompanyFilteredEmpty -> {
            // One row under a fixed key, whichever of the four empty states applies.
            item(key = "emptyItem", content = emptyStateItem)
            return
        }
        else -> return
    }
    // Read once here, so both paging callbacks hand back the same shown list.
    val shown = viewProperty.contactListShown
    when (pagingItem) {
        PagingItemState.LOADING -> item(key = "loadingItem") { LoadingItem({ onReachedLastItem(shown) }, viewProperty)(this) }
        PagingItemState.ERROR -> item(key = "errorItem") { PagingErrorItem({ onPagingRetryClick(shown) }, viewProperty)(this) }
        // No row is added, so nothing asks for another page.
        PagingItemState.NONE -> Unit
    }
}

/** One contact of the following tab, drawn by the contact row the contact lists share. */
@Composable
private fun FollowingContactRow(contact: ContactItemViewProperty) {
    // Resources format the strings that take arguments; the one without arguments goes through
    // stringResource.
    val resources = LocalContext.current.resources
    // AttendeesOneAndOthers with attendee "A" and count 3 gives "A", a space, then the more text
    // formatted with 3.
    val attendees = when (val state = contact.externalAttendeesText) {
        // With no attendees the text is empty.
        AttendeesState.AttendeesNone -> ""
        is AttendeesState.AttendeesOnlyOne -> state.attendee
        is AttendeesState.AttendeesCount -> resources.getString(R.string.contact_list_tab_contact_item_count_only_text, state.count)
        is AttendeesState.AttendeesOneAndOthers ->
            state.attendee + " " + resources.getString(R.string.contact_list_tab_contact_item_more_text, state.count)
    }
    // The plural form is chosen by count, and count also fills the placeholder: count 1 and count
    // 2 can pick different forms.
    val likes = when (val state = contact.likeReactionText) {
        LikeReactionState.LikeReactionNone -> ""
        LikeReactionState.LikeReactionOnlyYou -> stringResource(R.string.contact_reaction_only_me)
        is LikeReactionState.LikeReactionCount -> resources.getQuantityString(R.plurals.contact_reaction_only_others, state.count, state.count)
        is LikeReactionState.LikeReactionCountAndOthers -> resources.getQuantityString(R.plurals.contact_reaction_me_and_others, state.count, state.count)
    }
    // The arguments are positional, so their order must follow ContactItemRow's parameters.
    ContactItemRow(
        Modifier.fillMaxWidth(), contact.contactType, contact.ownerUserIconFetchInfo, contact.startDateTimeText, contact.caption,
        contact.isExternalAttendeesVisible, attendees, contact.ownerInfoText.concated, contact.isLikeReactionVisible, likes,
        contact.isMessageReactionVisible, contact.messageThreadCount, contact.isAttachmentIconVisible, {},
    )
}
