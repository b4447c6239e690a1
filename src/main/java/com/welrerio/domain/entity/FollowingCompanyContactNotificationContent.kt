/*
 * Holds the registration date, one representative company's name and a count of the other
 * companies.
 */
package com.welrerio.domain.entity

import java.util.Date

class FollowingCompanyContactNotificationContent(
        val registeredDateTime: Date,
        val representativeCompanyName: String,
        val otherCompaniesCount: Int
) : NotificationContents()
