package com.welrerio.domain.entity

/**
 * Unlike the content class, telvaViaId here is var and can be reassigned after construction.
 */
class RepliedVirtualCardNotificationRequest(var telvaViaId: String) : NotificationRequestArgs()
