/*
 * Notification adding Xeno flash update content and request arguments; id, nullable notified time
 * and read flag go to NotificationBody.
 */
package com.welrerio.domain.entity

import java.util.Date

class XenoFlashUpdateNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: XenoFlashUpdateNotificationContent,
    val requestArgs: XenoFlashUpdateNotificationRequest,
) : NotificationBody(
    id,
    notifiedDateTime,
    isRead
)
