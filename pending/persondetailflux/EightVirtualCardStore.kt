package persondetailflux

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import persondetailstate.EightVirtualCardState

/** The other service's card taken in on the person detail screen, as the screen observes it. */
class EightVirtualCardStore : ViewModel() {
    val state = MutableLiveData<EightVirtualCardState>()
}
