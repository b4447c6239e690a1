/*
 * Enumerates news sources and parses a name string into one, with UNKNOWN as the fallback.
 */
package com.welrerio.domain.entity

@Suppress("EnumEntryName")
enum class NewsSourceType {
    DIAMOND,

    // 日経WhosWho
    NIKKEI_WHOSWHO,

    EIGHT,

    JBL,

    KYODO,

    // 日刊建設工業新聞
    NIKKAN_KENSETSU_KOGYO,

    // 日刊工業新聞
    NIKKAN_KOGYO,

    DSOC_WEB_CRAWL,

    DSOC_WEB_UPLOADER,

    // 不明
    UNKNOWN;

    companion object {
        fun of(value: String): NewsSourceType {
            // Matching is exact and case-sensitive on the constant name, so "kyodo" gives UNKNOWN,
            // not KYODO.
            return values().find { it.name == value } ?: UNKNOWN
        }
    }
}
