package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * 人事異動ニュースのソースになった情報を表すクラス
 * @param[id] ソース情報のID
 * @param[title] タイトル
 * @param[headline] 記事の見出し
 * @param[publishedDate] 記事の公開日時
 */
sealed class ZalmeBexSourceInfo(
        val id: String?,
        val title: String?,
        val headline: String?,
        val publishedDate: Date?
) : Serializable
