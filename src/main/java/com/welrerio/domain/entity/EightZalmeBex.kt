package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * Passes null as newTelvaVia, so the new company, department and title come from
 * zalmeBexInfo instead.
 */
class EightZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val updatedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: EightZalmeBexInfo
) : TelvaViaZalmeBex(
        id = id,
        title = title,
        headline = headline,
        publishedDate = publishedDate,
        oldTelvaVia = oldTelvaVia,
        newTelvaVia = null
) {
    class EightZalmeBexInfo(
        val personnelChangeType: PersonnelChangeType,
        val companyName: String?,
        val departmentName: String?,
        val title: String?
    ) : Serializable

    override val changeType: PersonnelChangeType get() = zalmeBexInfo.personnelChangeType
    /**
     * Null info fields pass through as null.
     */
    override val newChangeInfo: PersonnelChangeInfo get() = PersonnelChangeInfo(
        companyName = zalmeBexInfo.companyName,
        departmentName = zalmeBexInfo.departmentName,
        title = zalmeBexInfo.title
    )

    /**
     * Previous values come from oldTelvaVia, the only card this news holds.
     */
    override val oldChangeInfo: PersonnelChangeInfo get() = PersonnelChangeInfo(
        companyName = oldTelvaVia.companyName,
        departmentName = oldTelvaVia.departmentName,
        title = oldTelvaVia.title
    )
}
