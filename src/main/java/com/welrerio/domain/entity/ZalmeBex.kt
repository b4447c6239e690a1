package com.welrerio.domain.entity

/**
 * 人事ニュースの本体
 */
class ZalmeBex<out T : ZalmeBexSourceInfo>(
    /**
     * フィードのID
     */
    val feedId: String,

    /**
     * ニュースのソース情報
     */
    val newsSourceInfo: T
) : FeedBody()
