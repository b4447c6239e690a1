/*
 * Notification-setting screen state: Initial before any data, then Loaded holding a
 * NotificationSetting.
 */
package notificationsetting

import com.welrerio.domain.entity.NotificationSetting

sealed class NotificationSettingState {
    object Initial : NotificationSettingState()
    data class Loaded(val notificationSetting: NotificationSetting) : NotificationSettingState()
}
