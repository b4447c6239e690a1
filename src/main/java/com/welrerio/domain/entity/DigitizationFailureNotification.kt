/*
 * Digitization-failure notification pairing its content with its request arguments;
 * NotificationBody takes the rest.
 */
package com.welrerio.domain.entity

import java.util.Date

class DigitizationFailureNotification(
    id: String,
    notifiedDateTime: Date?,
    isRead: Boolean,
    val content: DigitizationFailureContent,
    val requestArgs: DigitizationFailureRequest
) : NotificationBody(id, notifiedDateTime, isRead)
