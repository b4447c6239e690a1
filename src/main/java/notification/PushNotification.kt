package notification

import com.welrerio.domain.constant.PushNotificationCategory
import navigation.ScreenTransition

/**
 * One FCM payload as the notification shows it. flag picks the important channel, soundDuration
 * is the notification id (a repeated id replaces the earlier notification), item is where a tap
 * leads.
 */
class PushNotification(
    val title: String?,
    val message: String?,
    val category: PushNotificationCategory?,
) {
    var flag: Boolean = false
    var soundDuration: Int = 0
    var item: ScreenTransition.Dispatch? = null
}
