/*
 * Describes a personnel change entry that extends TelvaViaZalmeBex, deriving the base's change
 * type and new and old info from the nested info object and from oldTelvaVia. Each getter builds a
 * fresh PersonnelChangeInfo on every read.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

class JblZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val announcedDate: Date,
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: JblZalmeBexInfo,
) : TelvaViaZalmeBex(id, title, headline, publishedDate, oldTelvaVia) {
    /**
     * Taken straight from zalmeBexInfo, so it always matches the type stored there.
     */
    override val changeType: TelvaViaZalmeBex.PersonnelChangeType
        get() = zalmeBexInfo.personnelChangeType

    /**
     * New side: the company name is always null, and department and title may be null too.
     */
    override val newChangeInfo: TelvaViaZalmeBex.PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = zalmeBexInfo.departmentName,
            title = zalmeBexInfo.title,
        )

    /**
     * Old side reads oldTelvaVia's department and title; companyName is null here too.
     */
    override val oldChangeInfo: TelvaViaZalmeBex.PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = oldTelvaVia.departmentName,
            title = oldTelvaVia.title,
        )

    class JblZalmeBexInfo(
        val personnelChangeType: TelvaViaZalmeBex.PersonnelChangeType,
        val departmentName: String?,
        val title: String?,
    ) : Serializable
}
