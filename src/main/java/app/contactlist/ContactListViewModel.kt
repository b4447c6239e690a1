/*
 * Holds the state of a paged contact list and rebuilds it from the contact list actions it
 * receives. It starts at Empty. Loading either flags the shown list as loading or resets it.
 * Success builds the display rows or appends them, Error shows Failed, and Empty shows Initial. A
 * first page always lands on a reset list, while later pages are appended to the rows already
 * shown, in the order their results arrive.
 */
package app.contactlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import event.Action
import app.flux.ActivityScope
import app.flux.Dispatcher
import app.flux.FluxStore
import personcontact.list.PersonContactItemHolder
import personcontact.list.PersonContactListItemViewProperty
import personcontact.list.PersonContactListState

internal class ContactListViewModel(dispatcher: Dispatcher, activityScope: ActivityScope, private val dependencies: PersonContactItemHolder) :
    FluxStore<PersonContactListState?>(dispatcher, activityScope) {
    /**
     * Starting at Empty lets the first page's Success build a new list instead of being passed
     * over by the else branch below.
     */
    init {
        setState(PersonContactListState.Empty)
    }

    override fun onAction(action: Action) {
        if (action !is ContactListAction) {
            return
        }
        // While the state is null, every contact list action is dropped.
        val beforeState = state.value ?: return
        when (action) {
            is ContactListAction.Loading -> {
                // Existing rows are kept, with isLoading set, only when contacts are shown and a
                // later page is loading. Otherwise the list resets to Empty and its rows are cleared.
                val nextState = if (beforeState is PersonContactListState.PersonContactsShown &&
                    !action.page.isFirst) {
                    beforeState.copy(isLoading = true)
                } else {
                    // A later page that loads while the list is Failed or Initial also resets it
                    // to Empty. That page's Success then shows its rows alone rather than
                    // appending them.
                    PersonContactListState.Empty
                }

                setState(nextState)
            }
            is ContactListAction.Success -> {
                val page = action.page
                val personContacts = action.personContacts
                // Turns each contact's message thread count into display text. A contact with 0
                // threads still gets text, but its count is hidden.
                val threadCountStringResolver = dependencies.item

                // A Success that arrives while the list is Failed or Initial leaves the state
                // unchanged.
                val nextState = when (beforeState) {
                    is PersonContactListState.Empty -> {
                        // An empty result yields Failed (the empty placeholder) rather than a shown
                        // list.
                        if (personContacts.isEmpty()) {
                            PersonContactListState.Failed
                        } else {
                            val items: List<PersonContactListItemViewProperty> = personContacts.map { contact ->
                                PersonContactListItemViewProperty(
                                    contact,
                                    isMessageThreadCountVisible = contact.messageThreadCount > 0,
                                    messageThreadCountText = threadCountStringResolver.resolveThreadCountText(
                                        contact.messageThreadCount
                                    )
                                )
                            }
                            // After any non-empty page, hasNext stays true even if the page holds
                            // fewer than 100 contacts. Only an empty later page ends the paging.
                            PersonContactListState.PersonContactsShown(
                                personContractsProperties = items,
                                page = page,
                                isLoading = false,
                                hasNext = true
                            )
                        }
                    }
                    is PersonContactListState.PersonContactsShown -> {
                        if (personContacts.isEmpty()) {
                            // An empty later page keeps the current rows and only clears
                            // isLoading and hasNext, which ends the list.
                            beforeState.copy(isLoading = false, hasNext = false)
                        } else {
                            val items: List<PersonContactListItemViewProperty> = personContacts.map { contact ->
                                PersonContactListItemViewProperty(
                                    contact,
                                    isMessageThreadCountVisible = contact.messageThreadCount > 0,
                                    messageThreadCountText = threadCountStringResolver.resolveThreadCountText(
                                        contact.messageThreadCount
                                    )
                                )
                            }
                            // For example, 100 rows from page 1 plus a page 2 of 40 contacts gives
                            // 140 rows with page set to 2. A later empty page then keeps those 140
                            // rows and sets hasNext to false.
                            PersonContactListState.PersonContactsShown(
                                personContractsProperties = beforeState.personContractsProperties + items,
                                page = page,
                                isLoading = false,
                                hasNext = true
                            )
                        }
                    }
                    else -> beforeState
                }

                setState(nextState)
            }
            is ContactListAction.Error -> {
                // Any failure replaces the whole list, dropping rows from pages that were already
                // loaded.
                setState(PersonContactListState.Failed)
            }
            is ContactListAction.Empty -> {
                // The Empty action shows Initial, unlike an empty first-page Success, which shows
                // Failed.
                setState(PersonContactListState.Initial)
            }
        }
    }

    internal class Factory(
        private val dispatcher: Dispatcher,
        private val storeFactory: ActivityScope,
        private val dependencies: PersonContactItemHolder
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected: every request gets a ContactListViewModel, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ContactListViewModel(
                dispatcher = dispatcher,
                activityScope = storeFactory,
                dependencies
            ) as T
        }
    }
}
