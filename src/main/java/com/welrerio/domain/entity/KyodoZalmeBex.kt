/*
 * Represents a personnel change entry on TelvaViaZalmeBex. It reads the change type and the new
 * department and title from a nested KyodoZalmeBexInfo, and the old side from the base class's
 * oldTelvaVia. The constructor passes oldTelvaVia on to the base, where the getters read it back,
 * and each access builds a new PersonnelChangeInfo.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * Same mapping as JblZalmeBex; only the info class type differs.
 */
class KyodoZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val announcedDate: Date,
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: KyodoZalmeBexInfo,
) : TelvaViaZalmeBex(id, title, headline, publishedDate, oldTelvaVia) {
    /**
     * Mirrors zalmeBexInfo's type, so the two can never disagree.
     */
    override val changeType: TelvaViaZalmeBex.PersonnelChangeType
        get() = zalmeBexInfo.personnelChangeType

    override val newChangeInfo: TelvaViaZalmeBex.PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = zalmeBexInfo.departmentName,
            title = zalmeBexInfo.title,
        )

    /**
     * Old side reads oldTelvaVia's department and title; companyName stays null.
     */
    override val oldChangeInfo: TelvaViaZalmeBex.PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            companyName = null,
            departmentName = oldTelvaVia.departmentName,
            title = oldTelvaVia.title,
        )

    class KyodoZalmeBexInfo(
        val personnelChangeType: TelvaViaZalmeBex.PersonnelChangeType,
        val departmentName: String?,
        val title: String?,
    ) : Serializable
}
