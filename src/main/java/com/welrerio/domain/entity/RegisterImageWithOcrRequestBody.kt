package com.welrerio.domain.entity

/**
 * アプリ側から送る画像登録のリクエストボディ(OCR必要なケース)
 */
data class RegisterImageWithOcrRequestBody(
    val frontImage: Base64Image,
    val backImage: Base64Image?,
    val exchangeDate: ApiDate?,
    val tagIds: List<String>?,
    val memo: String?,
    val isClipped: Boolean,
    val digitizationRequestParameters: List<DigitizationRequestParameter>,
    val telvaViaShareFlag: Boolean
) : RegisterImageRequestBody()
