package com.welrerio.domain.entity

import com.welrerio.domain.constant.JaldeRio

/**
 * アプリ側から送る画像登録のリクエストボディ(OCR不要なケース)
 */
data class RegisterImageWithoutOcrRequestBody(
    val frontImage: Base64Image,
    val backImage: Base64Image?,
    val exchangeDate: ApiDate?,
    val languages: List<JaldeRio>,
    val tagIds: List<String>?,
    val memo: String?,
    val telvaViaShareFlag: Boolean
) : RegisterImageRequestBody()
