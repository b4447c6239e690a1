package com.welrerio.domain.entity

/**
 * Request arguments naming one card; telvaViaId is a var, so it can be reassigned after
 * construction.
 */
class TelvaViaViewNotificationRequest(var telvaViaId: String) : NotificationRequestArgs()
