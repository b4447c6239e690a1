/*
 * Request arguments for a resignation notification, which name the affected person by personId.
 */
package com.welrerio.domain.entity

class ResignationNotificationRequest(
    val personId: String
) : NotificationRequestArgs()
