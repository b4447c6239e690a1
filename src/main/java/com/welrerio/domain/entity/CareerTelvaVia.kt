package com.welrerio.domain.entity

import java.io.Serializable

/**
 * 経歴フォロー名刺
 *
 * @property id 名刺ID
 * @property exchangeDate 名刺交換日付
 * @property companyName 会社名
 * @property departmentName 部門名
 * @property title 職種
 */
data class CareerTelvaVia(
    val id: String,
    val exchangeDate: String? = null,
    val companyName: String? = null,
    val departmentName: String? = null,
    val title: String? = null
) : Serializable
