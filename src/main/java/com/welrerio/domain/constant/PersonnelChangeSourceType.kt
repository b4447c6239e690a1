/*
 * Names the source of a personnel change, with NONE and UNKNOWN besides the named sources.
 */
package com.welrerio.domain.constant

/**
 * 人事異動情報の取得元。NONE は名刺交換によるもの。
 */
enum class PersonnelChangeSourceType {
    NONE,
    DIAMOND,
    EIGHT,
    JBL,
    KYODO,
    NIKKAN_KENSETSU_KOGYO,
    NIKKAN_KOGYO,
    DSOC_WEB_CRAWL,
    DSOC_WEB_UPLOADER,
    UNKNOWN
}
