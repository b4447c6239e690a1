package app.camera

import com.welrerio.domain.entity.CaptureSide

/**
 * Counts the shots of the current camera session by how they were taken: multiple detection or
 * not, both sides or one, and the side. [reset] starts a new count, as after the camera is bound
 * again or a shot failed.
 */
class CaptureMetrics {

    data class Shot(val isMultipleDetection: Boolean, val bothSides: Boolean, val captureSide: CaptureSide)

    val shots = ArrayList<Shot>()

    fun record(isMultipleDetection: Boolean, bothSides: Boolean, captureSide: CaptureSide) {
        shots.add(Shot(isMultipleDetection, bothSides, captureSide))
    }

    fun reset() {
        shots.clear()
    }
}
