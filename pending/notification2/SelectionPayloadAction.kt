package notification2

import action.PayloadAction
import model.NotificationSettingPostState

/**
 * Reduced into SelectionStore state; its payload is always a PostFailed value.
 */
internal class SelectionPayloadAction(override val payload: NotificationSettingPostState.PostFailed) :
    PayloadAction
