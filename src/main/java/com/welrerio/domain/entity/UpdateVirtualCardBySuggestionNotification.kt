/*
 * Notification carrying required content and request arguments on top of the shared id, timestamp
 * and read flag.
 */
package com.welrerio.domain.entity

import java.util.Date

class UpdateVirtualCardBySuggestionNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: UpdateVirtualCardBySuggestionNotificationContent,
    val requestArgs: UpdateVirtualCardBySuggestionNotificationRequest,
) : NotificationBody(
    id = id,
    notifiedDateTime = notifiedDateTime,
    isRead = isRead
)
