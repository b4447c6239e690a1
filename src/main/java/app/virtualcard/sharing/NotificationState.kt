/*
 * Notification state is either no change or a change that carries the new setting.
 */
package app.virtualcard.sharing

import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting

sealed interface NotificationState {
    object NotificationNone : NotificationState

    class NotificationChanged(
        val setting: VirtualCardNotificationSetting
    ) : NotificationState
}
