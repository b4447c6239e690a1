/*
 * Feed entry that compares a DiamondZalmeBexInfo record with the earlier FeedRelatedTelvaVia data.
 * changeType comes from the info record. newChangeInfo takes the department and title from the
 * info record, and oldChangeInfo takes them from the old data. Both are built anew on every read
 * and always have a null company name.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

class DiamondZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val announcedDate: Date,
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: DiamondZalmeBexInfo
) : TelvaViaZalmeBex(
    id = id, title = title, headline = headline, publishedDate = publishedDate,
    oldTelvaVia = oldTelvaVia
) {
    /**
     * Marked Serializable; the department name and title may be null.
     */
    class DiamondZalmeBexInfo(
        val personnelChangeType: PersonnelChangeType,
        val departmentName: String?,
        val title: String?
    ) : Serializable

    override val changeType: PersonnelChangeType
        get() = zalmeBexInfo.personnelChangeType

    override val newChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = zalmeBexInfo.departmentName,
            title = zalmeBexInfo.title
        )

    override val oldChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = oldTelvaVia.departmentName,
            title = oldTelvaVia.title
        )
}
