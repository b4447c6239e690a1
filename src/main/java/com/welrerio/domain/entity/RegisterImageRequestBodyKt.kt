/*
 * Builds the request body for registering a captured image, choosing the variant by input source.
 * Camera captures get the OCR body, which carries digitization parameters and crop state. Scanner
 * captures get the non-OCR body, which carries the chosen languages. Both variants share the
 * exchange date, tag ids, memo and share flag.
 */
@file:JvmName("RegisterImageRequestBodyKt")

package com.welrerio.domain.entity

import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.InputSource
import java.util.Date

fun CapturedTelvaVia.toRequestBody(
    exchangeDate: Date?,
    tags: List<Tag>,
    memo: String
): RegisterImageRequestBody {
    // A blank memo such as "  " becomes null, so whitespace-only text is sent as no memo.
    val memo = memo.ifBlank { null }
    return when (source) {
        InputSource.CAMERA -> {
            val parameter = DigitizationRequestParameter.listFrom(this)
            // The front image comes from selectedFilePath, not filePath as in the scanner branch.
            // isClipped is true only for the CROPPED status.
            RegisterImageWithOcrRequestBody(
                frontImage = Base64Image(frontImage.selectedFilePath),
                backImage = backImage?.filePath?.let { Base64Image(it) },
                exchangeDate = exchangeDate?.let { ApiDate(date = it, DateType.DateTimeWithZone) },
                tagIds = tags.map { it.id },
                memo = memo,
                isClipped = frontImage.imageStatus == ImageStatus.CROPPED,
                digitizationRequestParameters = parameter,
                telvaViaShareFlag = isShared
            )
        }
        InputSource.SCANNER -> {
            // Keeps only languages whose isSet is true, so the list has two, one or zero entries.
            val languages = listOf(firstLanguage, secondLanguage).filter { it.isSet }
            RegisterImageWithoutOcrRequestBody(
                frontImage = Base64Image(frontImage.filePath),
                backImage = backImage?.filePath?.let { Base64Image(it) },
                exchangeDate = exchangeDate?.let { ApiDate(date = it, DateType.DateTimeWithZone) },
                languages = languages,
                tagIds = tags.map { it.id },
                memo = memo,
                telvaViaShareFlag = isShared
            )
        }
    }
}
