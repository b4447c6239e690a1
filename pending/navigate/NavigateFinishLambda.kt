package navigate

import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment

/**
 * The camera screen's side label animation was cancelled (kind 11, the only kind built): its
 * capture button listens for taps again.
 */
class NavigateFinishLambda(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (target as VirtualCardSimpleCameraFragment).setCaptureButtonListener()
        return Unit
    }
}
