/*
 * Models a personnel-change news item from the DSOC Web uploader: the new department and title
 * come from zalmeBexInfo, the old ones from oldTelvaVia, and the change type from zalmeBexInfo.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 人事異動(personnel change)ニュースのうち、DSOC Webアップローダ経由で登録されたもの。
 * 新しい配属・役職は [zalmeBexInfo]、旧い配属・役職は旧名刺から取得する。
 */
class DsocWebUploaderZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    val announcedDate: Date, // 発表日
    val releasedDate: Date, // リリース日
    oldTelvaVia: FeedRelatedTelvaVia,
    val zalmeBexInfo: DsocWebUploaderZalmeBexInfo
) : TelvaViaZalmeBex(id, title, headline, publishedDate, oldTelvaVia) {

    /**
     * Built anew on each read, with a null first argument.
     */
    override val newChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            null,
            zalmeBexInfo.departmentName,
            zalmeBexInfo.title
        )

    /**
     * Uses the oldTelvaVia held by the superclass, again with a null first argument.
     */
    override val oldChangeInfo: PersonnelChangeInfo
        get() = PersonnelChangeInfo(
            null,
            oldTelvaVia.departmentName,
            oldTelvaVia.title
        )

    override val changeType: PersonnelChangeType
        get() = zalmeBexInfo.personnelChangeType

    /**
     * Department and title may be null and pass unchanged into newChangeInfo.
     */
    data class DsocWebUploaderZalmeBexInfo(
        val personnelChangeType: PersonnelChangeType,
        val departmentName: String?,
        val title: String?
    ) : Serializable
}
