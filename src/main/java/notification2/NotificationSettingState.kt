/*
 * Outcomes of posting a setting, emitted as events by NotificationSettingStore: Failed or Updated.
 */
package notification2

import com.welrerio.domain.entity.NotificationSetting

internal sealed class NotificationSettingState {
    object Failed: NotificationSettingState()

    data class Updated(val notificationSetting: NotificationSetting) :
        NotificationSettingState()
}
