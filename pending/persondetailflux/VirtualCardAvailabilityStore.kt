package persondetailflux

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrerio.legacy.presentation.persondetail.VirtualCardStartResult

/** Whether the user can receive and reply with a virtual card, as last found for the person detail screen. */
class VirtualCardAvailabilityStore : ViewModel() {
    val state = MutableLiveData<VirtualCardStartResult>()
}
