/*
 * Filters the notice list to all notices or only unread ones.
 */
package com.welrerio.domain.constant

/**
 * お知らせ一覧の絞り込み
 */
enum class InformationScope {
    ALL,
    UNREAD
}
