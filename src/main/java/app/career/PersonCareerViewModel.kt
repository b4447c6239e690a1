package app.career

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrerio.domain.entity.PersonCareerUser
import app.user.UserUseCase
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
}
