/*
 * Keeps the contact list as a flat list of rows and rebuilds it as dispatched actions arrive,
 * publishing each result through setState. Fetched pages are appended as contact rows grouped
 * under owner header rows. Loading states keep one trailing placeholder row, and failure states
 * remove it. Reaction and contact-selected actions patch matching contact rows. All branches read
 * and write the shared items list, and the Factory builds the store from the dispatcher, initial
 * scope, formatter and dependencies.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import c20.Action
import com.welrerio.R
import com.welrerio.domain.entity.Name
import f20.ActivityScope
import f20.Dispatcher
import f20.FluxStore
import j30.ListContentAction as FetchFollowingContactListAction
import j30.ReactionStoreAction
import xv.ContactSelectedAction
import app.model.company.ContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState

/**
 * Two thread-count resolvers are in play: rows built from a fetch use
 * dependencies.threadCountStringResolver, while the contact-selected update uses
 * threadCountFormatter.
 */
class ZalvaVexContactViewModel(
    dispatcher: Dispatcher,
    initialState: ActivityScope,
    private val threadCountFormatter: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
    private val dependencies: ZalvaVexContactDependencies,
) : FluxStore<List<ContactListRow>>(dispatcher, initialState) {

    /**
     * Builds only ZalvaVexContactViewModel. Any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(
        private val baseArgs: Dispatcher,
        private val initialState: ActivityScope,
        private val threadCountFormatter: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
        private val dependencies: ZalvaVexContactDependencies,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This compares exact classes, so a subclass or supertype of the view model is also
            // rejected.
            if (modelClass != ZalvaVexContactViewModel::class.java)
                throw IllegalArgumentException("Unknown ViewModel class")

            // The class check above guarantees T is ZalvaVexContactViewModel.
            @Suppress("UNCHECKED_CAST")
            return ZalvaVexContactViewModel(
                baseArgs,
                initialState,
                threadCountFormatter,
                dependencies,
            ) as T
        }
    }

    /**
     * This is the working copy of rows that every branch publishes. A PlaceholderRow is only ever
     * added at the end, and only when the last row is not already one, so at most one exists and
     * it is always last.
     */
    private var items = arrayListOf<ContactListRow>()

    init {
        // Observers receive an empty list before any fetch action arrives.
        setState(emptyList())
    }

    @Suppress("detekt.LongMethod")
    override fun onAction(action: Action) {
        when (action) {
            is FetchFollowingContactListAction -> {
                when (val state = action.payload) {
                    is ContactListFetchState.Success -> {
                        // The loading placeholder is dropped before the page is appended, so it
                        // never ends up between pages.
                        if (items.lastOrNull() is ContactListRow.PlaceholderRow) {
                            items.removeAt(items.lastIndex)
                        }
                        // The page is built on a copy; items is swapped for it only after every
                        // fetched contact has been added.
                        val rows = ArrayList(items)
                        // Grouping resumes from the last header already present. If page 1 ends
                        // under owner A and page 2 starts with A's contacts, no second A header is
                        // added.
                        var lastOwnerHeaderRow =
                            rows.findLast { it is ContactListRow.OwnerHeader } as? ContactListRow.OwnerHeader
                        for (contact in state.fetchedItems) {
                            val resources = dependencies.resourceProvider.resources
                            // A header is added whenever the owner id differs from the most recent
                            // header. Contacts are not regrouped, so owners in the order A, B, A
                            // produce three headers.
                            if (lastOwnerHeaderRow == null || lastOwnerHeaderRow.owner.id != contact.owner.id) {
                                val headerOwner = contact.owner
                                lastOwnerHeaderRow = ContactListRow.OwnerHeader(
                                    owner = headerOwner,
                                    colleagueName = if (headerOwner.departmentName.isEmpty()) {
                                        headerOwner.name
                                    } else {
                                        resources.getString(
                                            R.string.following_contact_list_owner_header_text_with_department,
                                            headerOwner.name,
                                            headerOwner.departmentName,
                                        )
                                    },
                                )
                                rows.add(lastOwnerHeaderRow)
                            }
                            // This is true only when the row just before this one is a contact.
                            // The first contact after a header therefore gets no divider, and
                            // later contacts under the same header do.
                            val isOwnerChanged = rows.lastOrNull() is ContactListRow.Contact
                            // First external attendee that has a name or a company to show
                            val attendee = contact.externalAttendees.firstOrNull {
                                !it.lastName.isNullOrEmpty() ||
                                    !it.firstName.isNullOrEmpty() ||
                                    !it.companyName.isNullOrEmpty()
                            }
                            // This counts all external attendees, including those skipped by the
                            // filter above.
                            val attendeeCount = contact.externalAttendees.size
                            rows.add(
                                ContactListRow.Contact(
                                    viewProperty = ContactListItemViewProperty(
                                        contactId = contact.id,
                                        type = contact.type,
                                        startDate = contact.startDate,
                                        startTime = contact.startTime,
                                        _caption = contact.caption?.replace("(\r\n|[\r\n])+".toRegex(), " "),
                                        obvaTecName = ContactListItemViewProperty.OptionalText(
                                            attendee?.let {
                                                Name(it.firstName, it.lastName).toString()
                                            },
                                        ),
                                        obvaTecCompanyName = ContactListItemViewProperty.OptionalText(attendee?.companyName),
                                        obvaTecCount = ContactListItemViewProperty.OptionalText(
                                            if (attendee != null) {
                                                if (attendeeCount > 1) {
                                                    resources.getString(
                                                        R.string.contact_list_tab_contact_item_more_text,
                                                        (attendeeCount - 1).toString(),
                                                    )
                                                } else {
                                                    null
                                                }
                                            } else {
                                                if (attendeeCount > 0) {
                                                    resources.getString(
                                                        R.string.contact_list_tab_contact_item_count_only_text,
                                                        attendeeCount.toString(),
                                                    )
                                                } else {
                                                    null
                                                }
                                            },
                                        ),
                                        owner = contact.owner,
                                        isOwnerAreaVisible = true,
                                        isCompanyNameVisible = true,
                                        ownerDepartmentNameText = when {
                                            // An empty department gives an empty string here, not
                                            // null.
                                            contact.owner.departmentName.isNotEmpty() ->
                                                resources.getString(
                                                    R.string.contact_list_tab_contact_item_owner_department_text,
                                                    contact.owner.departmentName,
                                                )
                                            else -> ""
                                        },
                                        lorbeRaViewProperty = ReactionState.ReactionStateFactory.createFromLorbeRa(
                                            contact.reaction,
                                            dependencies.reactionResolver,
                                        ),
                                        hasAttachment = contact.hasAttachment,
                                        isDividerVisible = isOwnerChanged,
                                        messageThreadCount = contact.messageThreadCount,
                                        isMessageThreadCountVisible = contact.messageThreadCount > 0,
                                        messageThreadCountText = dependencies.threadCountStringResolver
                                            .resolveThreadCountText(contact.messageThreadCount),
                                    ),
                                ),
                            )
                        }
                        items = rows
                    }
                    is ContactListFetchState.Loading -> {
                        // A first-page load discards every previous row. Later pages keep them and
                        // only add the placeholder.
                        if (state.pageNumber.isFirst) {
                            items = arrayListOf()
                        }
                        // Repeated Loading actions would otherwise stack placeholders.
                        if (items.lastOrNull() !is ContactListRow.PlaceholderRow) {
                            items.add(ContactListRow.PlaceholderRow)
                        }
                    }
                    is ContactListFetchState.Error,
                    ContactListFetchState.Offline,
                    is ContactListFetchState.ContactDisabled,
                    ContactListFetchState.Unavailable,
                    -> {
                        // Failure states only remove the placeholder; rows already loaded stay
                        // visible.
                        if (items.lastOrNull() is ContactListRow.PlaceholderRow) {
                            items.removeAt(items.lastIndex)
                        }
                    }
                }
                // Every fetch-state branch publishes items, even when nothing changed.
                setState(items)
            }

            is ReactionStoreAction -> {
                val reaction = action.reaction
                // This finds the first contact row whose id matches. When there is no match, index
                // is -1, getOrNull returns null, and the action is ignored without publishing.
                val index = items.indexOfFirst {
                    (it as? ContactListRow.Contact)?.viewProperty?.contactId == reaction.contactId
                }
                val value = items.getOrNull(index) as? ContactListRow.Contact ?: return
                val newType = reaction.ownReactionType
                val currentReaction = value.viewProperty.lorbeRaViewProperty
                // If the own reaction type is unchanged, nothing is rebuilt or published.
                // Otherwise, the reaction state is rebuilt from the new type and the count
                // returned by countAfterChange.
                val updatedRow = if (currentReaction.ownReactionType == newType) {
                    null
                } else {
                    ContactListRow.Contact(
                        value.viewProperty.copy(
                            lorbeRaViewProperty = ReactionState.ReactionStateFactory.createFromReactionCounts(
                                newType,
                                currentReaction.countAfterChange(newType),
                                dependencies.reactionResolver,
                            ),
                        ),
                    )
                }
                if (updatedRow != null) {
                    // This row is replaced in place inside items, not in a copy.
                    items[index] = updatedRow
                    setState(items)
                }
            }

            is ContactSelectedAction -> {
                // Every contact row whose id equals action.contactId.value gets its thread count
                // raised by one. A new list replaces items, and all other rows are reused as they
                // are.
                items = ArrayList(
                    items.map {
                        if (it is ContactListRow.Contact && it.viewProperty.contactId == action.contactId.value) {
                            val newCount = it.viewProperty.messageThreadCount + 1
                            ContactListRow.Contact(
                                it.viewProperty.copy(
                                    messageThreadCount = newCount,
                                    messageThreadCountText = threadCountFormatter.resolveThreadCountText(newCount),
                                    isMessageThreadCountVisible = newCount > 0,
                                ),
                            )
                        } else {
                            it
                        }
                    },
                )
                setState(items)
            }
        }
    }
}
