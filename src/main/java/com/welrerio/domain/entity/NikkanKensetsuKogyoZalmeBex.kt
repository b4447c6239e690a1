/*
 * Models a Nikkan Kensetsu Kogyo personnel-change news item on top of TelvaViaZalmeBex, adding
 * announced and released dates. The change type and the new department and title come from the
 * nested Serializable info object. The old department and title come from oldTelvaVia, and company
 * name is null on both sides.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

// 日刊建設工業新聞のニュース
class NikkanKensetsuKogyoZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    // 公表日
    val announcedDate: Date,
    // 施行日
    val releasedDate: Date,
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: NikkanKensetsuKogyoZalmeBexInfo
) : TelvaViaZalmeBex(
    id,
    title,
    headline,
    publishedDate,
    oldTelvaVia,
    null
) {
    // 日刊建設工業新聞のタイトルを保存しているデータ構造
    data class NikkanKensetsuKogyoZalmeBexInfo(
        val personnelChangeType: PersonnelChangeType,
        val departmentName: String?,
        val title: String?
    ) : Serializable

    override val changeType: PersonnelChangeType get() {
        return zalmeBexInfo.personnelChangeType
    }

    /**
     * A new PersonnelChangeInfo is built on every access; companyName is null because the info
     * object holds none.
     */
    override val newChangeInfo: PersonnelChangeInfo get() {
        return PersonnelChangeInfo(
            companyName = null,
            departmentName = zalmeBexInfo.departmentName,
            title = zalmeBexInfo.title
        )
    }

    /**
     * Old values come from the record passed to the superclass, not from zalmeBexInfo.
     */
    override val oldChangeInfo: PersonnelChangeInfo get() {
        return PersonnelChangeInfo(
            companyName = null,
            departmentName = oldTelvaVia.departmentName,
            title = oldTelvaVia.title
        )
    }
}
