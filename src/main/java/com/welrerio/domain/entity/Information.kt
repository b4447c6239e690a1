/*
 * A Serializable notice with title, body, publish date and read flag, plus getters that prepare
 * values for display.
 */
package com.welrerio.domain.entity

import app.util7.DateFormats
import com.welrerio.domain.utility.NullToEmptyString
import java.io.Serializable
import java.util.Date

class Information(
        val id: String,
        val title: String,
        @NullToEmptyString val body: String,
        val publishDate: Date,
        val isRead: Boolean
) : Serializable {
    /** 画面に表示する用の公開日時文字列 */
    val viewDateString: String
        get() = DateFormats.formatDate(publishDate)

    /** 画面に表示するタイトル */
    val viewTitle
        get() = title
}
