package app.telvavia.entity

import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.ImageStatus

/**
 * Captured telvavia image with OCR result.
 */
data class CapturedImageEntity(
    val id: String,
    val filePath: String,
    val originalFilePath: String?,
    val imageStatus: ImageStatus,
    val ocrStatus: OcrStatus,
    val ocrResult: OcrResultEntity?,
)
