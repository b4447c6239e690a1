/*
 * Notification body that adds content and request arguments, and passes the id, time and read flag
 * on to NotificationBody.
 */
package com.welrerio.domain.entity

import java.util.Date

class ZenroZaNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: ZenroZaNotificationContent,
    val requestArgs: ZenroZaNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
