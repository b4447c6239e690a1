package notification2

import action.Action
import model.NotificationSettingPostState
import store.Dispatcher
import store.FluxStore
import store.ScreenInstanceId

internal class SelectionStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<NotificationSettingPostState>(dispatcher, screenInstanceId) {
    /**
     * Both selection actions replace the state with their payload, and any other action is
     * ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is SelectionChangedAction -> reducePayload(action)
            is SelectionPayloadAction -> reducePayload(action)
        }
    }
}
