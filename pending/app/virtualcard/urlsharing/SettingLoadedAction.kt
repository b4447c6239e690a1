package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import app.virtualcard.sharing.NotificationState

/**
 * Wraps the notification settings fetched during initial load as the payload.
 */
class SettingLoadedAction(private val state: NotificationState.NotificationChanged) : PayloadAction {
    override val payload: NotificationState.NotificationChanged
        get() = state
}
