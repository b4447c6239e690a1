/*
 * Builds a CapturedVirtualTelvaViaImage by passing the four CapturedImage fields across one to
 * one.
 */
package virtualcard4

import com.welrerio.domain.entity.CapturedImage

fun CapturedImage.toVirtualCardImage(): CapturedVirtualTelvaViaImage {
    return CapturedVirtualTelvaViaImage(
        filePath = filePath,
        imageStatus = imageStatus,
        ocrStatus = ocrStatus,
        ocrResult = ocrResult
    )
}
