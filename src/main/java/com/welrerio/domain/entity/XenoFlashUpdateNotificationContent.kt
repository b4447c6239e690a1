/*
 * Content holding a company id, an optional company name and an other-reports count.
 */
package com.welrerio.domain.entity

import app.model2.CompanyName

class XenoFlashUpdateNotificationContent(
    val companyId: CompanyId,
    val companyName: CompanyName?,
    val otherReportsCount: Int,
) : NotificationContents()
