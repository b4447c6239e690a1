/*
 * Finds the captured card whose stored position lies closest to the given point. Only cards within
 * a distance of 300 count, and NotFound is returned when none is that close.
 */
package app.camera

import android.graphics.Point
import app.screen3.CoroutineUtils
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.SettableFrontSideFindResult
import com.welrerio.domain.entity.SettableFrontSideFinderWithArg

class CardPositionFrontSideFinder(
    private val cardPositions: Map<CapturedTelvaViaId, Point>
) : SettableFrontSideFinderWithArg<Point> {

    /**
     * 指定位置に最も近い名刺を見つける。
     */
    override suspend fun find(
        point: Point
    ): SettableFrontSideFindResult {
        /**
         * 距離が300以内の名刺のみを対象とする
         */
        return cardPositions.mapValues {
            CoroutineUtils.distance(it.value, point)
        }.filter {
            it.value <= 300.0
        }.minByOrNull {
            it.value
        }?.let {
            SettableFrontSideFindResult.Found(id = it.key)

        } ?: SettableFrontSideFindResult.NotFound
    }
}
