/*
 * Redraws pulsing circles over detected regions on a surface view in a loop that lasts while the
 * given coroutine scope is active, handing each frame to the view's runDetection together with the
 * lifecycle scope. Each frame steps the view's radius percentage, then, under a lock on the view,
 * clears the surface and draws one circle per region.
 */
package app.ocr

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.welrerio.feature.camera.common.RegionSurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RegionAnimationLoop(
    private val view: RegionSurfaceView,
    private val lifecycleScope: LifecycleCoroutineScope
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            view.runDetection(lifecycleScope, timeToWaitMillis = 30f) {
                if (view.visibility == View.VISIBLE) {
                    // Pulse the circle radius back and forth between 95 and 105 percent.
                    if (view.circleRadius >= 105f || view.circleRadius <= 95f) {
                        view.overlapRatio = -view.overlapRatio
                    }
                    view.circleRadius += view.overlapRatio
                    synchronized(view) {
                        val detectedRegions = view.detectedRegions ?: return@runDetection
                        val canvas = view.holder.lockCanvas() ?: return@runDetection
                        // Clearing first removes the previous frame; when circles are hidden, the
                        // cleared canvas is still posted so that old circles vanish.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        if (!view.circlesVisible) {
                            view.holder.unlockCanvasAndPost(canvas)
                            return@runDetection
                        }
                        for (region in detectedRegions) {
                            // The radius is a quarter of width plus height, scaled by the
                            // percentage: a 40 by 60 region at 105 gives 25 × 105 / 100 = 26.25.
                            canvas.drawCircle(
                                region.center.x.toFloat(),
                                region.center.y.toFloat(),
                                (region.width + region.height) / 4 * view.circleRadius / 100,
                                view.strokePaint
                            )
                        }
                        view.holder.unlockCanvasAndPost(canvas)
                    }
                }
            }
        }
    }
}
