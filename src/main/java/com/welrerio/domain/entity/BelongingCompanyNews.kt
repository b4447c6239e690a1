/*
 * FeedBody item with a news article's title, body, URL, OGP image URL and publish date; the nested
 * Company holds only a name.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 所属企業ニュース
 * @param id ： ID
 */
class BelongingCompanyNews(
    val id: String,
    val trackingTag: String,
    val title: String,
    val body: String,
    val url: String,
    val ogpImageUrl: String,
    val publishedDate: Date
) : FeedBody() {

    data class Company(
        val name: String
    ) : Serializable
}
