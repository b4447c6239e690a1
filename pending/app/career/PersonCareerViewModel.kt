package app.career

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrerio.domain.entity.PersonCareerUser
import common.Resource

class PersonCareerViewModel(val repository: CareerRepository) : ViewModel() {
    /**
     * Starts empty; typed Any, so readers must cast.
     */
    var careers: Any = emptyList<Any>()
    val careerUser = MutableLiveData<Resource<PersonCareerUser>>()
}
