/*
 * Notification-option states come in two kinds: three stateless options grouped under a nested
 * sealed interface, and a wrapper that carries a concrete VirtualCardNotificationSetting.
 */
package app.virtualcard.sharing

import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting

sealed interface NotificationOptionState  {

    sealed interface NotificationOption: NotificationOptionState {
        object NotificationOff : NotificationOption
        object NotificationOn : NotificationOption
        object NotificationDefault : NotificationOption
    }

    class NotificationSetting2(
        val setting: VirtualCardNotificationSetting
    ) : NotificationOptionState
}
