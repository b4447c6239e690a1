/*
 * Checks how RegionSurfaceView turns a DetectionResult's frame-relative rectangles into
 * detectedRegions in its own coordinates. It also checks that NONE mode, an empty frame or close()
 * clears them. Each view is measured and laid out first, because the scaling depends on the view's
 * size.
 */
package com.welrerio.feature.camera.common

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import scan.detection.Rect2

/** Where the camera overlay draws the cards the detector found. */
@RunWith(RobolectricTestRunner::class)
class RegionSurfaceViewTest {
    private fun laidOutView(width: Int, height: Int) =
        RegionSurfaceView(ApplicationProvider.getApplicationContext()).apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            layout(0, 0, width, height)
        }

    @Test
    fun detectedRectanglesAreScaledFromTheFrameToTheView() {
        val view = laidOutView(1000, 2000)
        // The frame is 500 by 1000 and the view 1000 by 2000, so both axes scale by 2: (10, 20,
        // 110, 220) becomes (20, 40, 220, 440).
        view.updateDetection(
            DetectionMode.MULTIPLE,
            DetectionResult(500, 1000, listOf(Rect2(10, 20, 110, 220))),
        )
        assertEquals(listOf(Rect2(20, 40, 220, 440)), view.detectedRegions)
    }

    @Test
    fun noDetectionOrAnEmptyFrameClearsTheCircles() {
        val view = laidOutView(1000, 2000)
        view.updateDetection(DetectionMode.ONCE, DetectionResult(500, 1000, listOf(Rect2(0, 0, 10, 10))))
        // Mode NONE clears the regions even though the result still holds a rectangle.
        view.updateDetection(DetectionMode.NONE, DetectionResult(500, 1000, listOf(Rect2(0, 0, 10, 10))))
        assertNull(view.detectedRegions)

        view.updateDetection(DetectionMode.ONCE, DetectionResult(500, 1000, listOf(Rect2(0, 0, 10, 10))))
        // A zero-sized frame with no rectangles also leaves detectedRegions null rather than an
        // empty list.
        view.updateDetection(DetectionMode.ONCE, DetectionResult(0, 0, emptyList()))
        assertNull(view.detectedRegions)
    }

    @Test
    fun closeStopsTheDrawingLoopAndForgetsTheRegions() {
        val view = laidOutView(100, 100)
        val job = kotlinx.coroutines.Job()
        // The job is set by hand so the test can see close() cancel it and then drop the
        // reference.
        view.job = job
        view.updateDetection(DetectionMode.ONCE, DetectionResult(100, 100, listOf(Rect2(0, 0, 10, 10))))
        view.close()
        assertEquals(true, job.isCancelled)
        assertNull(view.job)
        assertNull(view.detectedRegions)
    }
}
