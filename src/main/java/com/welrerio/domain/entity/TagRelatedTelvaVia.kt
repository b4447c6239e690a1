package com.welrerio.domain.entity

import java.io.Serializable

/**
 * タグに紐づく名刺のデータモデル
 */
data class TagRelatedTelvaVia(
    val name: String
) : Serializable
