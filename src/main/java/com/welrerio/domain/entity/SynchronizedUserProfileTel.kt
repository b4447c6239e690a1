package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 同期対象ユーザの引用データモデル
 */
data class SynchronizedUserProfileTel(
    val phoneNumber: String?,
    val cellPhoneNumber: String?,
    val privateCellPhoneNumber: String?,
    val extensionNumber: String?
) : Serializable
