/*
 * Notification contents holding an id together with a viewed-user count.
 */
package com.welrerio.domain.entity

class TelvaViaViewNotificationContent(
    val telvaViaId: String,
    val viewedUserCount: Int
) : NotificationContents()
