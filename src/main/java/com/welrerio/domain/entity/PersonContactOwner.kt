package com.welrerio.domain.entity

import java.util.Date

/**
 * 個人コネクト投稿者
 */
data class PersonContactOwner(
    val userId: String,
    val userName: String,
    val departmentName: String?,
    val lastImageUpdateTime: Date?
)
