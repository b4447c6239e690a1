/*
 * Holds related-user list state as mutable sources for the list and for the loading, refreshing
 * and empty flags, each exposed through a distinctUntilChanged view. One-shot Events cover
 * finishing, opening a user and showing a list. The class declares no methods, so every write to
 * these sources comes from outside it.
 */
package app.persondetail.ui

import app.analytics.event.ActionDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.welrerio.domain.entity.PersonRelatedUser
import ui.recycler.StringResolver
import app.user.UserUseCase

class PersonRelatedUserViewModel(
    val userUseCase: UserUseCase,
    val resourceProvider: StringResolver,
    private val tracker: ActionDispatcher
) : ViewModel() {
    val relatedUsers = MutableLiveData<List<PersonRelatedUser>>()
    val relatedUsersLiveData: LiveData<List<PersonRelatedUser>> = relatedUsers.distinctUntilChanged()
    /**
     * Starts true, so observers first see a loading state.
     */
    val loading = MutableLiveData<Boolean>().apply { value = true }
    val loadingLiveData: LiveData<Boolean> = loading.distinctUntilChanged()
    val refreshing = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = refreshing.distinctUntilChanged()

    val empty = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = empty.distinctUntilChanged()

    val finishEvent = MutableLiveData<Event<Unit>>()
    /**
     * Carries the whole PersonRelatedUser rather than just an id.
     */
    val openDetailEvent = MutableLiveData<Event<PersonRelatedUser>>()
    val showListEvent = MutableLiveData<Event<List<PersonRelatedUser>>>()
}
