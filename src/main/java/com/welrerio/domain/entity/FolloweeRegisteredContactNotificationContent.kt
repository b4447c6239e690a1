/*
 * Holds the registration date, one representative user's name and a count of the other users, as
 * notification contents.
 */
package com.welrerio.domain.entity

import java.util.Date

class FolloweeRegisteredContactNotificationContent(
        val registeredDateTime: Date,
        val representativeUserName: String,
        val otherUsersCount: Int
) : NotificationContents()
