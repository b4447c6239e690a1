/*
 * Holds a push notification's optional channel id, text and category, plus a mutable count,
 * enabled flag and display callback.
 */
package notification

import app.notification.NotificationDisplay
import com.welrerio.domain.constant.PushNotificationCategory

class PushNotificationPayload(
  val channelId: String? = null,
  val message: String? = null,
  val category: PushNotificationCategory? = null
) {
  var count: Int = 0
  var enabled: Boolean = false
  var callback: NotificationDisplay.DispatchItem? = null
}
