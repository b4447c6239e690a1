/*
 * Event store for one screen instance that passes each VisibilityStatusPayloadAction to emit and
 * ignores every other action.
 */
package app.visibility.actions

import com.welrerio.domain.constant.VisibilityStatus
import event.Action
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

class VisibilityStatusActionHandler(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : ScreenInstanceEventStore<VisibilityStatus>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is VisibilityStatusPayloadAction -> emit(action)
        }
    }
}
