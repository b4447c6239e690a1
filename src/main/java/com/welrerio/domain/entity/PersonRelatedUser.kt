/*
 * Serializable value holder for a related user; both Date fields may be null.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

data class PersonRelatedUser(
    val id: String,
    val name: String,
    val departmentName: String,
    val telvaviaExchangeDate: Date?,
    // 最終画像更新日時
    val lastImageUpdateTime: Date?
) : Serializable
