package app.telvavia.entity

import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.ImageStatus

/**
 * Captured telvavia image with OCR result.
 */
data class CapturedImageEntity(
    @JvmField val id: String,
    @JvmField val filePath: String,
    @JvmField val originalFilePath: String?,
    @JvmField val imageStatus: ImageStatus,
    @JvmField val ocrStatus: OcrStatus,
    @JvmField val ocrResult: OcrResultEntity?,
)
