package com.welrerio.domain.entity

import java.util.Date

/**
 * 企業に紐づくニュース
 * title: 企業に紐づくニュースのタイトル
 * companyName: 企業名
 * publishedDate: 企業ニュースの発信日時
 * ogpImageUrls: 画像URL
 */
class CompanyNews(
    val id: String,
    val feedId: String,
    val title: String,
    val body: String,
    val companyName: String,
    val publishedDate: Date,
    val ogpImageUrls: List<String>,
    val companyNewsUrl: String,
    val isFollowingCompany: Boolean,
) : FeedBody()
