/*
 * Notification body that passes id, time and read flag up to NotificationBody and adds a content
 * object and request arguments.
 */
package com.welrerio.domain.entity

import java.util.Date

class BulkResignationNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: BulkResignationNotificationContent,
    val requestArgs: BulkResignationNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
