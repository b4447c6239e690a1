/*
 * A resignation notification that adds display content and a person-based request argument to the
 * common NotificationBody fields.
 */
package com.welrerio.domain.entity

import java.util.Date

class ResignationNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: ResignationNotificationContent,
    val requestArgs: ResignationNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
