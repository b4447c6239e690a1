/*
 * Notification that adds e-card update-by-digitization content and request arguments;
 * NotificationBody takes id, nullable notified time and read flag.
 */
package com.welrerio.domain.entity

import java.util.Date

class VirtualCardUpdatedByDigitizationNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: EcardUpdatedByDigitizationNotificationContent,
    val requestArgs: EcardUpdatedByDigitizationNotificationRequest,
) : NotificationBody(
    id,
    notifiedDateTime,
    isRead
)
