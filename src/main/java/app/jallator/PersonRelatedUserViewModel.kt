package app.jallator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zaltanix.ConsumableEvent
import app.ui.compose.PersonRelatedUserRepository
import app.user.UserUseCase
import com.welrerio.domain.entity.PersonRelatedUser

class PersonRelatedUserViewModel(
    val repository: PersonRelatedUserRepository,
    /** Loads the related users' portraits into the rows. */
    val userImageRepository: UserUseCase,
) : ViewModel() {

    val users = MutableLiveData<List<PersonRelatedUser>>()
    /**
     * i(true) is applied once at construction, before anything can observe this holder.
     */
    val isLoading = MutableLiveData<Boolean>().apply {
        value = true
    }
    val hasError = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val navigationEvents = MutableLiveData<ConsumableEvent<PersonRelatedUser>>()
}

/** The related-user list's view model under the name the profile icon rows use. */
typealias JallaTorViewModel = PersonRelatedUserViewModel
