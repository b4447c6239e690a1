package persondetailflux

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The message of an error that replaces the person detail screen's content. */
class PersonDetailErrorStore : ViewModel() {
    val state = MutableLiveData<String>()
}
