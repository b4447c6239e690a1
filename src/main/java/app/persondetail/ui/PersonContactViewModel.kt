/*
 * Holds contact-list state as mutable sources for the list and for the loading, refreshing and
 * empty flags. Each source is exposed through a distinctUntilChanged view, so observers see only
 * changed values. One-shot Event streams carry errors, detail opening, URLs, copying and
 * finishing. Contact clicks are the only input handled here: each click logs a tap and emits the
 * clicked contact's id.
 */
package app.persondetail.ui

import app.analytics.event.ActionDispatcher
import analytics.ContactTapEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.welrerio.domain.entity.PersonContact
import app.model.company.ReactionState
import app.user.UserUseCase

class PersonContactViewModel(
    val userUseCase: UserUseCase,
    val tracker: ActionDispatcher,
    val repository: ReactionState.ReactionResolver
) : ViewModel() {
    val contacts = MutableLiveData<List<PersonContact>>()
    val contactsLiveData: LiveData<List<PersonContact>> = contacts.distinctUntilChanged()
    /**
     * Loading starts true, so the first observed state is loading.
     */
    val loading = MutableLiveData<Boolean>().apply { value = true }
    val loadingLiveData: LiveData<Boolean> = loading.distinctUntilChanged()
    val refreshing = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshing.distinctUntilChanged()

    val errorEvent = MutableLiveData<Event<String>>()
    val openDetailEvent = MutableLiveData<Event<String>>()
    val openUrlEvent = MutableLiveData<Event<String>>()
    val copyEvent = MutableLiveData<Event<String>>()
    val empty = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = empty.distinctUntilChanged()
    val finishEvent = MutableLiveData<Event<Unit>>()
    
    lateinit var selectedContactId: String

    fun onContactClick(position: Int) {
        // The distinct view holds a value only after an active observer has received one, so
        // clicks before that are ignored. The position must lie within the list, or the indexing
        // throws.
        contactsLiveData.value?.let { contacts ->
            tracker.track(ContactTapEvent(3))
            openDetailEvent.value = Event(contacts[position].id)
        }
    }
}
