/*
 * Builds the request body that sends a captured card's front image and optional back image, each
 * as a Base64Image made from its file path, together with OCR results and the front language.
 * Callers build it through from(), which reads every field from a single CapturedTelvaVia.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.Base64Image
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.domain.entity.OcrResult

class MyEcardsCandidateDigitizeRequestBody(
    val frontImage: Base64Image,
    val backImage: Base64Image?,
    val frontLanguage: JaldeRio,
    val frontImageOcrResult: OcrResult?,
    val backImageOcrResult: OcrResult?,
    val isClipped: Boolean
) {
    companion object {
        /**
         * When there is no back image, both backImage and backImageOcrResult become null; the
         * front fields are always read.
         */
        fun from(capturedTelvaVia: CapturedTelvaVia): MyEcardsCandidateDigitizeRequestBody {
            val frontImage = Base64Image(capturedTelvaVia.frontImage.filePath)
            val frontLanguage = capturedTelvaVia.firstLanguage
            val frontImageOcrResult = capturedTelvaVia.frontImage.ocrResult
            val backImage = capturedTelvaVia.backImage?.filePath?.let { Base64Image(it) }
            val backImageOcrResult = capturedTelvaVia.backImage?.ocrResult
            // isClipped depends only on the front image: it is true when the status equals CROPPED
            // and false for any other status, and the back image's status is never checked.
            return MyEcardsCandidateDigitizeRequestBody(
                frontImage = frontImage,
                backImage = backImage,
                frontLanguage = frontLanguage,
                frontImageOcrResult = frontImageOcrResult,
                backImageOcrResult = backImageOcrResult,
                isClipped = capturedTelvaVia.frontImage.imageStatus == ImageStatus.CROPPED
            )
        }
    }
}
