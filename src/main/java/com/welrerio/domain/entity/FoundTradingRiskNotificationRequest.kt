/*
 * Holds the company id as a mutable String that is passed as notification request arguments.
 */
package com.welrerio.domain.entity

class FoundTradingRiskNotificationRequest(var companyId: String) : NotificationRequestArgs()
