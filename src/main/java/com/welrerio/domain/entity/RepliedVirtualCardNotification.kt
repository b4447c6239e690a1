/*
 * A notification that adds replied-virtual-card content and request arguments to the common
 * NotificationBody fields, each carrying a telvaViaId.
 */
package com.welrerio.domain.entity

import java.util.Date

class RepliedVirtualCardNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: RepliedVirtualCardNotificationContent,
    val requestArgs: RepliedVirtualCardNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
