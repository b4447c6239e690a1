/*
 * A notification that passes its id, optional time and read flag to NotificationBody, and adds its
 * own content and request arguments.
 */
package com.welrerio.domain.entity

import java.util.Date

class CreateVirtualCardBySuggestionNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: CreateVirtualCardBySuggestionNotificationContent,
    val requestArgs: CreateVirtualCardBySuggestionNotificationRequest
) : NotificationBody(id, notifiedDateTime, isRead)
