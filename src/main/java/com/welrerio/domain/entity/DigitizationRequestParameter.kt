/*
 * Builds one digitization request per language that is set on a CapturedTelvaVia. The first
 * language is paired with the front image's OCR result.
 */
package com.welrerio.domain.entity

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.JaldeRio

data class DigitizationRequestParameter(
    val language: JaldeRio,
    val imageOcrResult: OcrResult?
) {
    companion object {
        fun listFrom(telvavia: CapturedTelvaVia): List<DigitizationRequestParameter> {
            // With no first language, nothing is requested. The event is logged to Crashlytics,
            // and any error thrown while logging is ignored, so the empty list is still returned.
            if (telvavia.firstLanguage == JaldeRio.NOT_SET) {
                try {
                    Firebase.crashlytics
                        .log("tried to register CapturedTelvaVia but firstLanguage was NOT_SET")
                } catch (e: Throwable) {
                }
                return emptyList()
            }
            val list = mutableListOf<DigitizationRequestParameter>()

            list.add(
                DigitizationRequestParameter(
                    language = telvavia.firstLanguage,
                    imageOcrResult = telvavia.frontImage.ocrResult
                )
            )
            // For example, with both languages set but no back image, the result has two entries,
            // and the second entry's OCR result is null.
            if (telvavia.secondLanguage.isSet) {
                list.add(
                    DigitizationRequestParameter(
                        language = telvavia.secondLanguage,
                        imageOcrResult = telvavia.backImage?.ocrResult
                    )
                )
            }
            return list
        }
    }
}
