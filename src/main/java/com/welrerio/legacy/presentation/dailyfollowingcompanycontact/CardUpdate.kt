/*
 * Keeps the paged company contact list as store state and rebuilds it in response to dispatched
 * actions. Fetch actions add or drop a trailing loading placeholder and append fetched contacts
 * under company headers. Reaction payloads replace one contact's reaction, and selection raises
 * one contact's message thread count by one. Each branch edits the private items list and then
 * publishes it through setState. The Factory passes the same dependencies into a new instance.
 */
package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import action.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welrerio.R
import com.welrerio.domain.entity.MelviLixContactListItem
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.Name
import contactevent.ContactSelectedAction
import app.model.company.MelviLixContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.contacts.ui.ContactListFetchAction
import app.contacts.ui.ContactListPayloadAction
import flux.Dispatcher
import flux.FluxStore
import flux.StoreScope.ActivityScope

class ZalvaVexCompanyContactListViewModel(
    dispatcher: Dispatcher,
    activityScope: ActivityScope,
    private val messageThreadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
    private val dependencies: ListItemFactories
) : FluxStore<List<ContactListItem2>>(dispatcher, activityScope) {

    /**
     * Working list that every action edits before it is published; its last element is the
     * Placeholder only while a page is loading.
     */
    private var items = ArrayList<ContactListItem2>()

    init {
        // Publishes an empty list so a state exists before any action arrives.
        setState(emptyList())
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ContactListFetchAction -> {
                when (val state = action.payload) {
                    is ContactListFetchState.Success -> {
                        // The placeholder is removed first so fetched contacts are appended after
                        // the last real item instead of after the loading row.
                        if (items.lastOrNull() == ContactListItem2.Placeholder) {
                            items.removeAt(items.lastIndex)
                        }
                        items = ArrayList(items.appendFetchedItems(state.fetchedItems, dependencies))
                    }

                    is ContactListFetchState.Loading -> {
                        // A first-page load discards everything already shown, so a refresh starts
                        // from an empty list plus the placeholder; later pages keep their items
                        // and only gain the placeholder at the end.
                        if (state.pageNumber.isFirstPage()) {
                            items = ArrayList()
                        }
                        items.addPlaceholderIfNotExists()
                    }

                    else -> {
                        // Any other fetch state only removes the loading row and leaves the loaded
                        // items as they are.
                        if (items.lastOrNull() == ContactListItem2.Placeholder) {
                            items.removeAt(items.lastIndex)
                        }
                    }
                }
                setState(items)
            }

            is ContactListPayloadAction -> {
                // Ids are compared as strings; when no contact matches, index is -1, getOrNull
                // yields null and the action is ignored.
                val index = items.indexOfFirst { (it as? ContactListItem2.Contact2)?.viewProperty?.contactId.toString() == action.payload.contactId }
                val item = items.getOrNull(index) as? ContactListItem2.Contact2 ?: return
                // A null result means the reaction type did not change, so no new state is
                // published.
                val updatedItem = item.updateReaction(action.payload.ownReactionType, dependencies) ?: return

                items[index] = updatedItem
                setState(items)
            }

            is ContactSelectedAction -> {
                // Rebuilds the list, bumping the thread count of each contact whose id string
                // equals the selected value; for example, a count of 2 becomes 3, its text is
                // resolved for 3 and the count is marked visible.
                items = ArrayList(items.map { item ->
                    val contact = item as? ContactListItem2.Contact2 ?: return@map item
                    if (contact.viewProperty.contactId.toString() != action.payload.value) return@map item

                    val newCount = contact.viewProperty.messageThreadCount + 1
                    ContactListItem2.Contact2(
                        contact.viewProperty.copy(
                            isMessageThreadCountVisible = newCount > 0,
                            messageThreadCountText = messageThreadCountStringResolver.resolveThreadCountText(newCount),
                            messageThreadCount = newCount
                        )
                    )
                })
                setState(items)
            }
        }
    }

    class Factory(
        private val owner: Dispatcher,
        private val savedState: ActivityScope,
        private val messageThreadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
        private val dependencies: ListItemFactories
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class is supported; requesting any other class throws.
            if (modelClass != ZalvaVexCompanyContactListViewModel::class.java) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ZalvaVexCompanyContactListViewModel(owner, savedState, messageThreadCountStringResolver, dependencies) as T
        }
    }
}

/**
 * Keeps at most one trailing placeholder even when Loading arrives repeatedly.
 */
private fun ArrayList<ContactListItem2>.addPlaceholderIfNotExists() {
    if (lastOrNull() != ContactListItem2.Placeholder) {
        add(ContactListItem2.Placeholder)
    }
}

// Appends the fetched contacts, inserting a company header whenever the company changes.
// A contact that would need a new header but has no company name is skipped.
private fun List<ContactListItem2>.appendFetchedItems(
    contacts: List<MelviLixContactListItem>,
    dependencies: ListItemFactories
): List<ContactListItem2> {
    val list = ArrayList(this)
    // The header search covers the existing list, so a page whose first contact has the same
    // companyId as the last header continues under that header instead of adding a duplicate.
    var header = list.lastOrNull { it is ContactListItem2.CompanyHeader } as? ContactListItem2.CompanyHeader
    for (item in contacts) {
        if (header?.companyId != item.companyId) {
            // When a contact is skipped, header still holds the previous company, so every
            // following contact of the same unnamed company is skipped too.
            val companyName = item.companyName ?: continue
            header = ContactListItem2.CompanyHeader(item.companyId, companyName)
            list.add(header)
        }
        // False right after a header was just added, true when the previous row is another
        // contact.
        val followsContact = list.lastOrNull() is ContactListItem2.Contact2
        val resources = dependencies.resourceProvider.resources

        // The first attendee with a name or company is shown as the representative one
        val attendee = item.externalAttendees.firstOrNull {
            !it.lastName.isNullOrEmpty() || !it.firstName.isNullOrEmpty() || !it.companyName?.value.isNullOrEmpty()
        }

        val owner = item.owner
        // An empty department name yields an empty string instead of a formatted resource text.
        val department = if (owner.departmentName.isEmpty()) {
            ""
        } else {
            resources.getString(R.string.contact_list_tab_contact_item_owner_department_text, owner.departmentName)
        }

        val messageThreadCount = item.messageThreadCount
        val isMessageThreadCountVisible = messageThreadCount > 0
        val messageThreadCountText = dependencies.messageThreadCountStringResolver.resolveThreadCountText(messageThreadCount)

        // Collapses each run of line breaks into one space, so "a\r\n\nb" becomes "a b"; a null or
        // blank caption is shown as "-".
        val caption = item.caption?.replace(Regex("(\r\n|[\r\n])+"), " ")
            .let { if (it.isNullOrBlank()) "-" else it }

        val companyNameText = MelviLixContactListItemViewProperty.Text(attendee?.companyName?.value)
        val nameText = MelviLixContactListItemViewProperty.Text(
            attendee?.let { Name(it.firstName, it.lastName).toString() }
        )

        val attendeeCount = item.externalAttendees.size
        // With a representative attendee the text counts the others: 3 attendees give the more
        // text with 2. Without one it counts all: 2 unnamed attendees give the count-only text
        // with 2. A single named attendee, or no attendees at all, gives null.
        val attendeeCountText = if (attendee != null) {
            if (attendeeCount > 1) {
                resources.getString(R.string.contact_list_tab_contact_item_more_text, (attendeeCount - 1).toString())
            } else {
                null
            }
        } else {
            if (attendeeCount > 0) {
                resources.getString(R.string.contact_list_tab_contact_item_count_only_text, attendeeCount.toString())
            } else {
                null
            }
        }

        val reaction = item.reaction
        // The total passed on is the sum of the counts over all reaction types.
        val reactionState = ReactionState.create(
            reaction.ownReactionType,
            reaction.reactionCounts.sumOf { it.count },
            dependencies.companyItemFactory
        )

        // Arguments are positional, so their order must match the constructor parameters of
        // MelviLixContactListItemViewProperty.
        val viewProperty = MelviLixContactListItemViewProperty(
            item.id,
            item.type,
            item.startDate,
            item.startTime,
            caption,
            nameText,
            companyNameText,
            MelviLixContactListItemViewProperty.Text(attendeeCountText),
            owner,
            true,
            department,
            reactionState,
            item.hasAttachment,
            followsContact,
            isMessageThreadCountVisible,
            messageThreadCountText,
            item.messageThreadCount
        )
        list.add(ContactListItem2.Contact2(viewProperty))
    }
    return list
}

// Returns null when the reaction type is unchanged.
private fun ContactListItem2.Contact2.updateReaction(
    newReactionType: Contact.Reaction.Type,
    dependencies: ListItemFactories
): ContactListItem2.Contact2? {
    val reactionState = viewProperty.reaction
    if (reactionState.ownReactionType == newReactionType) {
        return null
    }
    // Only the reaction is replaced; every other view field is copied from the current item.
    return ContactListItem2.Contact2(
        viewProperty.copy(
            reaction = ReactionState.create(
                newReactionType,
                reactionState.countFor(newReactionType),
                dependencies.companyItemFactory
            )
        )
    )
}
