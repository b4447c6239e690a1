/*
 * Notification with only the shared id, time and read flag.
 */
package com.welrerio.domain.entity

import java.util.Date

class UnknownNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
) : NotificationBody(
    id = id,
    notifiedDateTime = notifiedDateTime,
    isRead = isRead
)
