/*
 * Selects which tags a fetch returns: usable ones or referable ones.
 */
package com.welrerio.domain.constant

/**
 * タグの取得範囲
 */
enum class TagScope {
    USABLE,
    REFERABLE
}
