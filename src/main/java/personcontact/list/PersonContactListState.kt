/*
 * Models the contact list screen as a fixed set of states, where only PersonContactsShown carries
 * data.
 */
package personcontact.list

import app.navigation2.PageNumber

sealed interface PersonContactListState {
    object Initial : PersonContactListState
    object Loading : PersonContactListState
    object Empty : PersonContactListState
    object Failed : PersonContactListState

    data class PersonContactsShown(
        val page: PageNumber,
        val personContractsProperties: List<PersonContactListItemViewProperty>,
        val isLoading: Boolean,
        val hasNext: Boolean
    ) : PersonContactListState {
        /**
         * Set once at construction, so more pages may load only when nothing is loading and
         * another page exists.
         */
        val canLoadMore: Boolean = !isLoading && hasNext
    }
}
