/*
 * Turns warning actions into one-off events on a shared flow instead of holding them as store
 * state, so each warning is delivered once to current collectors.
 */
package milavik.clip

import action.Action
import androidx.lifecycle.viewModelScope
import app.capture.state.CaptureWarningOutcome
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SelectImageFailedEventStore @Inject constructor(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<Unit>(dispatcher, screenInstanceId) {

    /**
     * No replay is configured, so an outcome emitted while nothing collects is dropped rather than
     * kept for later collectors.
     */
    private val eventChannel = MutableSharedFlow<CaptureWarningOutcome>()
    val eventFlow = this.eventChannel

    override fun handleAction(action: Action) {
        if (action !is ClipImagesEventAction) {
            return
        }
        // emit is a suspend call and handleAction is not, so emission is launched in
        // viewModelScope.
        viewModelScope.launch {
            this@SelectImageFailedEventStore.eventChannel.emit(action.payload)
        }
    }
}
