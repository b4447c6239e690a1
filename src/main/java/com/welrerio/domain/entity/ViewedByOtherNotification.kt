/*
 * Notification adding TelvaVia view content and request arguments; id, nullable notified time and
 * read flag go to NotificationBody.
 */
package com.welrerio.domain.entity

import java.util.Date

class ViewedByOtherNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: TelvaViaViewNotificationContent,
    val requestArgs: TelvaViaViewNotificationRequest,
) : NotificationBody(
    id,
    notifiedDateTime,
    isRead
)
