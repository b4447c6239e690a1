/*
 * Keeps the attachment chosen for download in a SavedStateHandle, so it survives process
 * recreation, and exposes it as a StateFlow. The store's own value type is Unit: the real state
 * lives only under the handle key, which both the flow and handleAction use. The nested Factory
 * supplies the dispatcher, scope and handle.
 */
package app.calendar

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import js.ToBeDownloadedAttachmentState
import event.Action
import kotlinx.coroutines.flow.StateFlow
import screeninstance.ActivityScope
import screeninstance.Dispatcher
import screeninstance.FluxStore

class ToBeDownloadedAttachmentViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ActivityScope,
    private val savedStateHandle: SavedStateHandle
) : FluxStore<Unit>(dispatcher, screenInstanceId) {
    /**
     * Reads and writes share this one key string, so changing it in only one place would cut the
     * flow off from updates. The initial state holds no attachment.
     */
    val stateFlow: StateFlow<ToBeDownloadedAttachmentState> = savedStateHandle.getStateFlow<ToBeDownloadedAttachmentState>(
        "KEY_TO_BE_DOWNLOADED_ATTACHMENT_STATE",
        ToBeDownloadedAttachmentState(null)
    )

    override fun handleAction(action: Action) {
        when (action) {
            is SetToBeDownloadedAttachmentAction -> {
                // Setting the handle value emits through stateFlow. copy replaces only the first
                // constructor property with the new attachment.
                savedStateHandle.set(
                    "KEY_TO_BE_DOWNLOADED_ATTACHMENT_STATE",
                    stateFlow.value.copy(action.attachment)
                )
            }
        }
    }

    class Factory(
        private val dispatcher: Dispatcher,
        private val screenInstanceId: ActivityScope,
        savedStateRegistryOwner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // A request for any other ViewModel class fails with IllegalArgumentException.
            if (modelClass != ToBeDownloadedAttachmentViewModel::class.java) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ToBeDownloadedAttachmentViewModel(
                dispatcher = dispatcher,
                screenInstanceId = screenInstanceId,
                handle
            ) as T
        }
    }
}
