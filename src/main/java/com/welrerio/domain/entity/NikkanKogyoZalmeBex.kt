/*
 * Models a Nikkan Kogyo personnel change as a TelvaViaZalmeBex, passing null as the parent's last
 * argument. changeType and newChangeInfo come from zalmeBexInfo, and oldChangeInfo from the
 * oldTelvaVia inherited from the parent. Each getter builds a new PersonnelChangeInfo on every
 * access, always with a null first field.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 日刊工業新聞 人事異動
 */
class NikkanKogyoZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val announcedDate: Date,
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: NikkanKogyoZalmeBexInfo
) : TelvaViaZalmeBex(id, title, headline, publishedDate, oldTelvaVia, null) {
    /**
     * 異動種別
     */
    override val changeType: PersonnelChangeType
        get() = zalmeBexInfo.personnelChangeType

    /**
     * 新しい異動情報
     */
    override val newChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(null, zalmeBexInfo.departmentName, zalmeBexInfo.title)

    /**
     * 古い異動情報
     */
    override val oldChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(null, oldTelvaVia.departmentName, oldTelvaVia.title)

    /**
     * Holds the change type and the new department and title that the getters above read.
     */
    data class NikkanKogyoZalmeBexInfo(
        // 異動種別
        val personnelChangeType: PersonnelChangeType,
        // 部署
        val departmentName: String?,
        // 役職
        val title: String?
    ) : Serializable
}
