package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * メモ編集者
 *
 * @property userId ユーザID
 * @property userName ユーザ名
 * @property departmentName 所属部署名
 * @property lastImageUpdateTime 画像の最終更新日時
 */
data class PersonMemoUser(
    val userId: String,
    val userName: String,
    val departmentName: String,
    val lastImageUpdateTime: Date?
) : Serializable
