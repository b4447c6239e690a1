/*
 * Models a competitor news article as a feed body, with its text, competitors, date and links.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 競合ニュースモデル
 */
class CompetitorNews(
    val id: String,
    val title: String,
    val body: String,
    val competitors: List<Competitor>,
    val publishedDate: Date,
    val ogpImageUrl: String,
    val url: String
) : FeedBody() {

    /**
     * A competitor carries only its name and is Java-serializable.
     */
    data class Competitor(val name: String) : Serializable
}
