/*
 * Holds one page of synced users and whether another page follows.
 */
package com.welrerio.domain.entity

data class SyncUserList(
    /** 差分リスト */
    val items: List<User>,
    /** 次ページフラグ */
    val hasNext: Boolean
)
