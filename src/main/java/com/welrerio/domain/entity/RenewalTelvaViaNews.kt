package com.welrerio.domain.entity

import java.util.Date

/**
 * 新たな名刺情報提供がされた時もお知らせ。
 * ○○の名刺が変更された。○○部→○○部
 *
 * @property id The id
 * @property title The title
 * @property headline The headline
 * @property publishedDate The published date
 * @property oldTelvaVia 変更前の名刺
 * @property newTelvaVia 変更後の名刺
 */
class RenewalTelvaViaNews(
    val id: String,
    val feedId: String,
    val title: String,
    val headline: String,
    val publishedDate: Date,
    val renewalTelvaViaChangeTypes: List<RenewalTelvaViaChangeType>,
    val oldTelvaVia: FeedRelatedTelvaVia,
    val newTelvaVia: FeedRelatedTelvaVia
) : FeedBody() {

    /**
     * A separate type from the top-level enum of the same name. Converting between them needs
     * explicit mapping, such as by name.
     */
    enum class RenewalTelvaViaChangeType {
        CHANGE_COMPANY,
        CHANGE_TITLE,
        CHANGE_DEPARTMENT,
        CHANGE_ADDRESS
    }
}
