package app.career

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrerio.domain.entity.PersonCareerUser
import app.user.UserUseCase
import app.zaltanix.ConsumableEvent
import common.Resource

class PersonCareerViewModel(
    val repository: CareerRepository,
    /** Loads the holders' portraits into their rows. */
    val iconLoader: UserUseCase,
) : ViewModel() {
    /**
     * Starts empty; typed Any, so readers must cast.
     */
    var careers: Any = emptyList<Any>()
    val careerUser = MutableLiveData<Resource<PersonCareerUser>>()

    /** The user id of a tapped holder, handled once; the card holders screen opens that person. */
    val personClickEvent = MutableLiveData<ConsumableEvent<String>>()

    fun onHolderClick(position: Int) {
        val holder = (careers as List<*>)[position] as PersonCareerUser
        personClickEvent.value = ConsumableEvent(holder.userId)
    }
}
