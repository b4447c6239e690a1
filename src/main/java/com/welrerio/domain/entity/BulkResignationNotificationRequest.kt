/*
 * Request arguments carrying a list of ids given at construction.
 */
package com.welrerio.domain.entity

class BulkResignationNotificationRequest(val telvaViaIds: List<String>) : NotificationRequestArgs()
