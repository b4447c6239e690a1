/*
 * Holds the registration date-time as a mutable String, whereas the content class stores a Date.
 */
package com.welrerio.domain.entity

class FolloweeRegisteredContactNotificationRequest(var registeredDateTime: String) : NotificationRequestArgs()
