package com.welrerio.domain.entity

import java.io.Serializable

/**
 * タグ一覧を開くためのデータモデル
 */
data class TagListOpenDto(
    val telvaViaId: String,
    val name: String
) : Serializable
