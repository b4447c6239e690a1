package persondetailflux

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import persondetailstate.WelrerioVirtualCardState

/** The virtual card taken in on the person detail screen, as the screen observes it. */
class WelrerioVirtualCardStore : ViewModel() {
    val state = MutableLiveData<WelrerioVirtualCardState>()
}
