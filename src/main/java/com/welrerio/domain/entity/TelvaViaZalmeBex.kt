/*
 * Models a feed item about a person's reassignment, tied to the card before the change and
 * optionally the card after it.
 */
package com.welrerio.domain.entity

import java.util.Date

/**
 * Being sealed, its kinds are the subclasses, and each must supply a change type and the old and
 * new info.
 */
sealed class TelvaViaZalmeBex(
    id: String?,
    title: String?,
    headline: String?,
    publishedDate: Date?,
    /**
     * 配属変更朝刊要素と紐づく名刺
     */
    val oldTelvaVia: FeedRelatedTelvaVia,
    /**
     * 配属変更後の名刺
     */
    val newTelvaVia: FeedRelatedTelvaVia? = null
) : ZalmeBexSourceInfo(id, title, headline, publishedDate) {

    /**
     * 配属変更種別
     */
    abstract val changeType: PersonnelChangeType?

    abstract val newChangeInfo: PersonnelChangeInfo
    abstract val oldChangeInfo: PersonnelChangeInfo

    enum class PersonnelChangeType {
        /** 会社変更  */
        CHANGE_COMPANY,

        /** 役職変更  */
        CHANGE_TITLE,

        /** 配属変更  */
        CHANGE_DEPARTMENT
    }

    /**
     * Plain holder for one side of the change; any of the three values may be null.
     */
    class PersonnelChangeInfo(val companyName: String?, val departmentName: String?, val title: String?)
}
