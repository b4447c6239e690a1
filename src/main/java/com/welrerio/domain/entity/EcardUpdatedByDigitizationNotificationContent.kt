/*
 * Declares an empty notification-contents type for e-cards updated by digitization.
 */
package com.welrerio.domain.entity

class EcardUpdatedByDigitizationNotificationContent : NotificationContents()
