/*
 * Holds the registration date as a mutable Date, whereas the followee request uses a String.
 */
package com.welrerio.domain.entity

import java.util.Date

class FollowingCompanyContactNotificationRequest(var registeredDate: Date) : NotificationRequestArgs()
