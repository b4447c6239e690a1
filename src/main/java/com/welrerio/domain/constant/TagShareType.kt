/*
 * A tag is private, public or shared; a fetch may also ask for ALL.
 */
package com.welrerio.domain.constant

/**
 * タグの共有範囲。ALL は取得時の絞り込みにだけ使う。
 */
enum class TagShareType {
    ALL,
    PRIVATE,
    PUBLIC,
    SHARED
}
