package app.jallator

import androidx.lifecycle.MutableLiveData as k0_2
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

    val users = k0_2<List<PersonRelatedUser>>()
    /**
     * i(true) is applied once at construction, before anything can observe this holder.
     */
    val isLoading = k0_2<Boolean>().apply {
        value = true
    }
    val hasError = k0_2<Boolean>()
    val isRefreshing = k0_2<Boolean>()
    val navigationEvents = k0_2<ConsumableEvent<PersonRelatedUser>>()
}

/** The related-user list's view model under the name the profile icon rows use. */
typealias JallaTorViewModel = PersonRelatedUserViewModel
