package com.welrerio.domain.constant

/**
 * 撮影した名刺画像の OCR の状態
 */
enum class OcrStatus {
    None,
    Processing,
    Success,
    Failed
}
