package com.welrerio.domain.entity

/**
 * 名刺の交換相手。
 * @property telvaViaId 名刺ID.
 * @property personId 人ID。
 * @property lastName 苗字。
 * @property firstName 名前。
 * @property companyName 会社名。
 * @property departmentName 部署名。
 * @property tel 電話番号。
 * @property secondTel 電話番号2。
 * @property mobile 携帯番号。
 * @property lastUpdateTime 最終更新時刻。
 */
data class TelvaViaCaller(
    val telvaViaId: String,
    val personId: String,
    val lastName: String?,
    val firstName: String?,
    val companyName: String?,
    val departmentName: String?,
    val tel: String?,
    val secondTel: String?,
    val mobile: String?,
    val lastUpdateTime: String?
)
