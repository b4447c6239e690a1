/*
 * Notification body for a disabled virtual card URL, holding its content and request types; the
 * base takes id, time and read flag.
 */
package com.welrerio.domain.entity

import java.util.Date

class DisabledVirtualCardUrlNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: DisabledVirtualCardUrlNotificationContent,
    val requestArgs: DisabledVirtualCardUrlNotificationRequest,
) : NotificationBody(id, notifiedDateTime, isRead)
