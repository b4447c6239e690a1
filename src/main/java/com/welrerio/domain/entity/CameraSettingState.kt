/*
 * Models the camera's capture states as a closed set of six subclasses, each pairing a fixed
 * capture side and mode with fixed answers to six display and detection questions. Callers pick a
 * subclass and query it instead of branching on side and mode themselves. Only AutoBothSidesBack
 * answers filterDetected from state, by asking its detector; every other state accepts any
 * detected center. The two back-side states also carry a front-side finder, and they are the only
 * states that skip the badge count update.
 */
package com.welrerio.domain.entity

import android.graphics.Point

sealed class CameraSettingState(
    val captureSide: CaptureSide,
    val captureMode: CaptureMode
) {
    abstract fun shouldStartCaptureAnimation(): Boolean
    abstract fun alwaysEnableShutter(): Boolean
    abstract fun shouldShowFindingTelvaViaText(): Boolean
    abstract fun shouldShowGhost(): Boolean
    abstract fun filterDetected(center: Point): Boolean
    abstract fun skipUpdateBadgeCount(): Boolean

    /**
     * Manual front-only capture: the shutter is always enabled, the capture animation starts, and
     * neither finding text nor ghost is shown.
     */
    class ManualOneSide : CameraSettingState(
        captureSide = CaptureSide.FRONT,
        captureMode = CaptureMode.FRONT_SIDE_ONLY
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return true
        }

        override fun alwaysEnableShutter(): Boolean {
            return true
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return false
        }

        override fun shouldShowGhost(): Boolean {
            return false
        }

        override fun filterDetected(center: Point): Boolean {
            return true
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return false
        }
    }

    /**
     * Front step of manual both-sides capture; it differs from ManualOneSide only in its mode and
     * in not starting the capture animation.
     */
    class ManualBothSidesFront : CameraSettingState(
        captureSide = CaptureSide.FRONT,
        captureMode = CaptureMode.BOTH_SIDES
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return false
        }

        override fun alwaysEnableShutter(): Boolean {
            return true
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return false
        }

        override fun shouldShowGhost(): Boolean {
            return false
        }

        override fun filterDetected(center: Point): Boolean {
            return true
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return false
        }
    }

    /**
     * Back step of manual both-sides capture; compared with the front step it starts the animation
     * and skips the badge count update, and it holds a finder for the front side.
     */
    class ManualBothSidesBack(val settableFrontSideFinder: SettableFrontSideFinder) : CameraSettingState(
        captureSide = CaptureSide.BACK,
        captureMode = CaptureMode.BOTH_SIDES
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return true
        }

        override fun alwaysEnableShutter(): Boolean {
            return true
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return false
        }

        override fun shouldShowGhost(): Boolean {
            return false
        }

        override fun filterDetected(center: Point): Boolean {
            return true
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return true
        }
    }

    /**
     * Auto front-only capture: the shutter is not always enabled, and the finding text is shown.
     */
    class AutoOneSide : CameraSettingState(
        captureSide = CaptureSide.FRONT,
        captureMode = CaptureMode.FRONT_SIDE_ONLY
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return true
        }

        override fun alwaysEnableShutter(): Boolean {
            return false
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return true
        }

        override fun shouldShowGhost(): Boolean {
            return false
        }

        override fun filterDetected(center: Point): Boolean {
            return true
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return false
        }
    }

    /**
     * Front step of auto both-sides capture and the only state that shows the ghost; like
     * ManualBothSidesFront, it starts no capture animation.
     */
    class AutoBothSidesFront : CameraSettingState(
        captureSide = CaptureSide.FRONT,
        captureMode = CaptureMode.BOTH_SIDES
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return false
        }

        override fun alwaysEnableShutter(): Boolean {
            return false
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return true
        }

        override fun shouldShowGhost(): Boolean {
            return true
        }

        override fun filterDetected(center: Point): Boolean {
            return true
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return false
        }
    }

    /**
     * Back step of auto both-sides capture, holding a detector and a front-side finder typed on
     * Point.
     */
    class AutoBothSidesBack(
        private val detector: AutoBothSidesBackDetector,
        val settableFrontSideFinder: SettableFrontSideFinderWithArg<Point>
    ) : CameraSettingState(
        captureSide = CaptureSide.BACK,
        captureMode = CaptureMode.BOTH_SIDES
    ) {
        override fun shouldStartCaptureAnimation(): Boolean {
            return true
        }

        override fun alwaysEnableShutter(): Boolean {
            return false
        }

        override fun shouldShowFindingTelvaViaText(): Boolean {
            return true
        }

        override fun shouldShowGhost(): Boolean {
            return false
        }

        /**
         * Example: for a center the detector rejects, this returns false, while every other state
         * returns true for the same point.
         */
        override fun filterDetected(center: Point): Boolean {
            return detector.isDetected(center)
        }

        override fun skipUpdateBadgeCount(): Boolean {
            return true
        }
    }
}
