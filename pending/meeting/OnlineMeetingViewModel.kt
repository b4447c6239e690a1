package meeting

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The online-meeting contact action's view model: the action button runs [onlineMeetingAction] in
 * its viewModelScope, and the screen collects [onlineMeetingActions] to open the meeting.
 */
class OnlineMeetingViewModel : ViewModel() {

    private val _onlineMeetingActions = MutableSharedFlow<Unit>()

    /** One emission per tap of the online-meeting action. */
    val onlineMeetingActions: SharedFlow<Unit> = _onlineMeetingActions.asSharedFlow()

    suspend fun onlineMeetingAction() {
        _onlineMeetingActions.emit(Unit)
    }
}
