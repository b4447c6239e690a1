package notification2

import action.PayloadAction
import model.NotificationSettingPostState

/**
 * Reduced into SelectionStore state; its payload is always a PostSucceeded value.
 */
internal class SelectionChangedAction(override val payload: NotificationSettingPostState.PostSucceeded) :
    PayloadAction
