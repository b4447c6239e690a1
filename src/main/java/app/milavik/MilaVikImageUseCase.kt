/*
 * Reports whether captured cards that are not yet registered exist. It counts them per input
 * source through the local data source and wraps the answer as CaptureCount.
 */
package app.milavik

import app.capture.state.CaptureCount
import com.welrerio.domain.constant.InputSource
import data.local.CapturedTelvaViaLocalDataSource

class MilaVikImageUseCase(
    private val repository: CapturedTelvaViaLocalDataSource,
) {
    /**
     * 未登録のキャプチャ済み名刺枚数を1枚でも持っているか確認する
     *
     * @return CaptureCount 名刺の枚数が0ならCaptureCount.CountNone そうでない場合CaptureCount.OneOrMoreにソース込みでラップする
     */
    suspend fun getUnregisteredCapturedTelvaViaCount(): CaptureCount {
        // Both sources are queried before any check, so the case where both have cards can be
        // detected.
        val cameraCount = repository.repository.queryBySource(InputSource.CAMERA)
        val scannerCount = repository.repository.queryBySource(InputSource.SCANNER)

        // Cards from both sources at once count as an invalid state: error throws
        // IllegalStateException rather than picking one source.
        if (cameraCount > 0 && scannerCount > 0) {
            error("captured biz cards from both camera and scanner exist")
        }

        // Camera 3 and scanner 0 give OneOrMore(CAMERA, 3). Counts of zero or below fall
        // through to CountNone.
        return if (cameraCount > 0) {
            CaptureCount.OneOrMore(
                inputSource = InputSource.CAMERA,
                count = cameraCount,
            )
        } else if (scannerCount > 0) {
            CaptureCount.OneOrMore(
                inputSource = InputSource.SCANNER,
                count = scannerCount,
            )
        } else {
            CaptureCount.CountNone
        }
    }
}
