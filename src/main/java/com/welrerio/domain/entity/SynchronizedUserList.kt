package com.welrerio.domain.entity

/**
 * 同期対象ユーザのデータモデル
 */
data class SynchronizedUserList(
    val hasNext: Boolean,
    val items: List<SynchronizedUser>
)
