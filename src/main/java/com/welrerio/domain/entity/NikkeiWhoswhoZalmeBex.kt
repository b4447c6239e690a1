/*
 * Models a NIKKEI WHO'S WHO personnel change using the same pattern as the Nikkan Kogyo entity,
 * plus announcedDateType. changeType and newChangeInfo come from zalmeBexInfo, and oldChangeInfo
 * from the inherited oldTelvaVia. Each access builds a new PersonnelChangeInfo with a null first
 * field.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * NIKKEI WHO'S WHO
 */
class NikkeiWhoswhoZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    // 発令日種別
    val announcedDateType: PersonnelAnnouncedDateType,
    // 発表日
    val announcedDate: Date,
    // 発行日
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: NikkeiWhoswhoZalmeBexInfo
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
     * Unlike the Nikkan Kogyo info, this is a plain class, so it has no generated equals,
     * hashCode, copy or toString.
     */
    class NikkeiWhoswhoZalmeBexInfo(
        // 異動種別
        val personnelChangeType: PersonnelChangeType,
        // 部署
        val departmentName: String?,
        // 役職
        val title: String?
    ) : Serializable

    /**
     * Tells whether the effective date is a specific day, only the early, middle or late part of a
     * month, or unknown.
     */
    enum class PersonnelAnnouncedDateType {
        SPECIFIC_DATE, // 特定日
        EARLY, // 上旬
        MIDDLE, // 中旬
        LATE, // 下旬
        UNKNOWN // 不明
    }
}
