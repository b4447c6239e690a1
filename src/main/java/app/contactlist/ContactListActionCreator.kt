/*
 * Fetches one page of a person's contacts in the background and turns the result into contact list
 * actions. Loading is dispatched before the request starts, so the store can mark the page as
 * pending. The repository's ContactsState result is then mapped to Success, Error or Empty and
 * dispatched from the IO coroutine.
 */
package app.contactlist

import androidx.lifecycle.LifecycleCoroutineScope
import app.person.repository.PersonRepository
import app.state.ContactsState
import app.flux.Dispatcher
import app.navigation2.PageNumber
import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.PersonId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import persondetail.contactlist.PersonContactListBinder

internal class ContactListActionCreator(
    private val dispatcher: Dispatcher,
    private val personId: String,
    private val repository: PersonContactListBinder,
    private val savedStateHandle: LifecycleCoroutineScope
) {
    fun loadPage(pageNumber: PageNumber) {
        dispatcher.dispatch(ContactListAction.Loading(pageNumber))
        // The request runs on Dispatchers.IO inside the given lifecycle scope, so it is cancelled
        // with that scope and the actions below are dispatched from a background thread.
        savedStateHandle.launch(context = Dispatchers.IO) {
            // For page 3 the offset is (3 - 1) * 100 = 200, with every ContactType requested and
            // results sorted by newest contact start time first.
            val result =
                (repository.store.bizCardsApi as PersonRepository).searchPersons(
                    PersonId(personId).toString(),
                    ContactSort.CONTACT_START_DATE_TIME_DESC,
                    ScopeType.ALL,
                    "ALL",
                    100,
                    // Pages start at 1 and hold 100 contacts each.
                    (pageNumber.number - 1) * 100,
                    ContactType.entries.toTypedArray()
                )
            // Every outcome other than Success, ContactsLoading and ContactsEmpty becomes Error.
            // ContactsLoading dispatches nothing, so the store stays in whatever loading state the
            // earlier Loading action set.
            when (result) {
                is ContactsState.Success -> {
                    dispatcher.dispatch(ContactListAction.Success(pageNumber, result.contacts))
                }
                is ContactsState.ContactsLoading -> {}
                is ContactsState.ContactsTimeout,
                ContactsState.ContactsOffline,
                ContactsState.ContactsIdle,
                ContactsState.ContactsRetry,
                ContactsState.ContactsCanceled,
                ContactsState.ContactsDenied,
                ContactsState.ContactsNotFound -> {
                    dispatcher.dispatch(ContactListAction.Error)
                }
                // Unlike an empty Success list, which the store shows as Failed, this outcome
                // becomes the Empty action.
                ContactsState.ContactsEmpty -> {
                    dispatcher.dispatch(ContactListAction.Empty)
                }
            }
        }
    }

}
