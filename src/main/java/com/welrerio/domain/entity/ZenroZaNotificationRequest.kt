/*
 * Adds no members to NotificationRequestArgs; ZenroZaNotification uses it as its request type.
 */
package com.welrerio.domain.entity

class ZenroZaNotificationRequest : NotificationRequestArgs()
