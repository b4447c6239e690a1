/*
 * Wraps a chosen selection in a PostSucceeded state and dispatches it as a SelectionChangedAction,
 * which SelectionStore then reduces into its value.
 */
package notification2

import app.work.WorkContinuation
import model.NotificationSelection
import notificationsetting.NotificationSettingPostState
import store.Dispatcher

internal class NotificationSelectionHandler(val dispatcher: Dispatcher) :
    WorkContinuation() {
        fun dispatchSelection(selection: NotificationSelection) {
        val postSucceeded = NotificationSettingPostState.PostSucceeded(selection)
        val action = SelectionChangedAction(postSucceeded)
        dispatcher.dispatch(action)
    }
}
