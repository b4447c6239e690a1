package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 個人名刺のメモ
 *
 * @property telvaViaId 名刺ID
 * @property memoUpdatable メモ編集可能フラグ
 * @property memo メモ
 * @property owner メモ編集者
 */
data class PersonMemo(
    val telvaViaId: String,
    val memoUpdatable: Boolean,
    val memo: String?,
    val owner: PersonMemoUser
) : Serializable
