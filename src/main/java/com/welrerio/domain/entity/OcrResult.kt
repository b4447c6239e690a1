/*
 * Holds the contact fields returned by OCR, parsed with Moshi. @Json maps the JSON keys
 * immediateOcrId, departmentName and addressFull to id, departmentTitle and address. Only id and
 * rotationAngle are non-null.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class OcrResult(
    // immediateOcrId
    @Json(name = "immediateOcrId") val id: String,
    // 回転角
    val rotationAngle: Int,
    // 名前(フルネーム)
    val fullName: String?,
    // 会社名
    val companyName: String?,
    // 部署
    @Json(name = "departmentName") val departmentTitle: String?,
    // 名前(姓)
    val lastName: String?,
    // 名前(名)
    val firstName: String?,
    // 電話番号
    val tel: String?,
    // Eメール
    val email: String?,
    // FAX番号
    val fax: String?,
    // 住所
    @Json(name = "addressFull") val address: String?,
    // 携帯電話番号
    val mobile: String?,
    // URL
    val url: String?
) : Serializable
