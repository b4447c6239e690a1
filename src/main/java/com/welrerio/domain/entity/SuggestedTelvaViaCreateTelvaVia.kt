package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

/** 提案から作成される名刺データ */
data class SuggestedTelvaViaCreateTelvaVia(
    /** 会社名 */
    val companyName: String?,
    /** 姓 */
    val lastName: String?,
    /** 名 */
    val firstName: String?,
    /** 部署名 */
    val departmentName: String?,
    /** 役職 */
    val title: String?,
    /** 電話番号 */
    val tel: String?,
    /** 携帯番号 */
    val mobile: String?,
    /** FAX */
    val fax: String?,
    /** E-mail */
    val email: String?,
    /** メモ */
    val memo: String?,
    /** 国コード */
    val countryCode: TelvaViaCountryCodeSpecified?,
    /** 住所 */
    val address: Address?,
    /** タグID */
    val tagIds: List<String>,
    /** 名刺共有フラグ */
    val telvaViaShareFlag: Boolean
)
