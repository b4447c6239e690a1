/*
 * Looks up the most recent card captured from the camera and returns its id as a front side that
 * can be set. If there is no such card, it returns NotFound. CameraSettingStateHolder keeps an
 * instance of this finder.
 */
package app.camera

import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.SettableFrontSideFindResult
import com.welrerio.domain.entity.SettableFrontSideFinder
import data.local.CapturedTelvaViaLocalDataSource

class ManualSettableFrontSideFinder(
    private val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
) : SettableFrontSideFinder {

    override suspend fun find(): SettableFrontSideFindResult {
        // Only captures whose input source is CAMERA are considered.
        val latestCapturedTelvaVia = capturedTelvaViaLocalDataSource.findLatestCapturedTelvaVia(
            InputSource.CAMERA,
        )
        return if (latestCapturedTelvaVia != null) {
            SettableFrontSideFindResult.Found(
                CapturedTelvaViaId(
                    latestCapturedTelvaVia.id,
                ),
            )
        } else {
            SettableFrontSideFindResult.NotFound
        }
    }
}
