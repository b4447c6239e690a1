/*
 * Request-argument type for disabled virtual card URL notifications; it declares no fields.
 */
package com.welrerio.domain.entity

class DisabledVirtualCardUrlNotificationRequest : NotificationRequestArgs()
