/*
 * Notification that adds e-card creation-by-digitization content and request arguments;
 * NotificationBody takes id, nullable notified time and read flag.
 */
package com.welrerio.domain.entity

import java.util.Date

class VirtualCardCreatedByDigitizationNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: EcardCreatedByDigitizationNotificationContent,
    val requestArgs: EcardCreatedByDigitizationNotificationRequest,
) : NotificationBody(
    id,
    notifiedDateTime,
    isRead
)
