/*
 * Builds a camera-captured record from a front image, saves it through the repository's
 * finishItem, and returns the same record with the id that save produced.
 */
package data.local

import app.telvavia.mapper.toEntity
import nl.CultureSet
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedImage

internal suspend fun addCameraFrontImageContinuation(
    capturedImage: CapturedImage,
    sessionInfo: CultureSet,
    captureMode: CaptureMode,
    localDataSource: CapturedTelvaViaLocalDataSource,
): CapturedTelvaVia {
    val telvaVia = CapturedTelvaVia.fromCamera(
        capturedImage,
        null,
        sessionInfo,
        captureMode,
        true,
    )
    val id = localDataSource.repository.finishItem(telvaVia.toEntity())
    // The returned copy differs from the built record only in its id, which comes from finishItem.
    return telvaVia.copy(id = id)
}
