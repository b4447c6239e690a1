package screenlock

import event.Action
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lockrequirement.ScreenLockRequirement
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

/**
 * Emits each screen lock requirement worked out by [ScreenLockRequirementActionCreator] for this
 * screen instance.
 */
class ScreenLockRequirementEventStore(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId,
) : ScreenInstanceEventStore<ScreenLockRequirement>(dispatcher, screenInstanceId) {

    private val requirements = MutableSharedFlow<ScreenLockRequirement>(replay = 1)

    /**
     * The requirements as they are worked out; the last one is replayed, so a screen that starts
     * collecting only once it is created still gets it.
     */
    val resignationNotifications: Flow<ScreenLockRequirement> get() = requirements

    override fun handleAction(action: Action) {
        if (action is ScreenLockRequirementAction) {
            viewModelScope.launch { requirements.emit(action.payload) }
        }
    }
}
