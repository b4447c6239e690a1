package com.welrerio.feature.camera.common

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceView
import androidx.lifecycle.LifecycleCoroutineScope
import app.ocr.RegionAnimationLoop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import scan.detection.Rect2

/**
 * Transparent surface over the camera preview that draws a pulsing circle on each card the
 * detector found. [RegionAnimationLoop] draws the frames; [job] is the running loop.
 */
class RegionSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs) {

    /** Circle size in percent of the region's size; pulses between 95 and 105. */
    var circleRadius = 100f

    /** Step added to [circleRadius] on each frame; its sign flips at either end. */
    var overlapRatio = 0.5f

    /** The detected cards in view coordinates, or null when there is nothing to draw. */
    @Volatile
    var detectedRegions: List<Rect2>? = null

    var circlesVisible = true

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * resources.displayMetrics.density
        color = Color.WHITE
    }

    /** The drawing loop runs off the main thread. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    var job: Job? = null

    init {
        setZOrderMediaOverlay(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
    }

    fun setCirclesVisibility(visible: Boolean) {
        circlesVisible = visible
    }

    /** Runs the drawing loop until [scope] is cancelled. */
    suspend fun runDetection(scope: LifecycleCoroutineScope) {
        RegionAnimationLoop(this, scope)(scope)
    }

    /** One frame of the loop: waits [timeToWaitMillis], then draws with [frame]. */
    suspend fun runDetection(
        lifecycleScope: LifecycleCoroutineScope,
        timeToWaitMillis: Float,
        frame: () -> Unit,
    ) {
        delay(timeToWaitMillis.toLong())
        frame()
    }

    /**
     * Maps the detector's rectangles from the frame's size to this view's size. No detection
     * clears the circles.
     */
    fun updateDetection(mode: DetectionMode, result: DetectionResult) {
        if (mode == DetectionMode.NONE || result.width == 0 || result.height == 0) {
            detectedRegions = null
            return
        }
        val scaleX = width.toFloat() / result.width
        val scaleY = height.toFloat() / result.height
        detectedRegions = result.rectangles.map {
            Rect2(
                (it.left * scaleX).toInt(),
                (it.top * scaleY).toInt(),
                (it.right * scaleX).toInt(),
                (it.bottom * scaleY).toInt(),
            )
        }
    }

    /** Back on screen: regions found before the pause are stale. */
    fun onResume() {
        detectedRegions = null
    }

    /** Stops the drawing loop; the view is going away. */
    fun close() {
        job?.cancel()
        job = null
        detectedRegions = null
    }
}
