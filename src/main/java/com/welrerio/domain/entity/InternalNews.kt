/*
 * Models an internal feed news entry as a FeedBody, tagged by connection type.
 */
package com.welrerio.domain.entity

import java.util.Date

class InternalNews(
    val id: String,
    val feedId: String,
    val title: String,
    val headline: String,
    val publishedDate: Date,
    val internalNewsType: InternalNewsType,
    val telvaVia: FeedRelatedTelvaVia,
) : FeedBody() {

    /**
     * Pairs new or existing with person or company.
     */
    enum class InternalNewsType {
        NEW_PERSON_CONNECTION,
        EXISTS_PERSON_CONNECTION,
        NEW_COMPANY_CONNECTION,
        EXISTS_COMPANY_CONNECTION,
    }
}
