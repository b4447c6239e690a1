/*
 * Immutable record of a captured image's file path, image status, OCR status and nullable OCR
 * result, marked Serializable.
 */
package virtualcard4

import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.domain.entity.OcrResult
import java.io.Serializable

data class CapturedVirtualTelvaViaImage(
    val filePath: String,
    val imageStatus: ImageStatus,
    val ocrStatus: OcrStatus,
    val ocrResult: OcrResult?
) : Serializable
