package com.welrerio.domain.entity

import java.util.Date

/**
 * Request arguments of a Xeno flash update notification.
 *
 * @param updatedDateTime : date and time of the update
 */
class XenoFlashUpdateNotificationRequest(
    var updatedDateTime: Date,
) : NotificationRequestArgs()
