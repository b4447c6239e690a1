package com.welrerio.domain.entity

/**
 * カウント情報
 *
 * @property count カウント（個数）
 */
data class Count(
    val count: Int
)
