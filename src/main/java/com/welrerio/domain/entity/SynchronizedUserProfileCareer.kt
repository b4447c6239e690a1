package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 同期対象ユーザの引用データモデル
 */
data class SynchronizedUserProfileCareer(
    val departmentName: String?,
    val title: String?
) : Serializable
