// Stand-in for CameraX's camera-core camera handles (androidx.camera is not served by the registry): CameraSelector,
// Camera, CameraControl, CameraInfo and focus metering, with the members the capture code calls. The camera is a
// device and there is none under Robolectric: it has no flash unit, the torch stays off and focusing never succeeds.
package androidx.camera.core

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Which camera to open: the back one. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}

interface CameraControl {
    fun enableTorch(torch: Boolean): ListenableFuture<Void?>

    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult>

    /** A request cancelled because a newer one replaced it or the camera closed. */
    class OperationCanceledException(message: String) : Exception(message)
}

interface CameraInfo {
    fun hasFlashUnit(): Boolean
}

/** A point in the camera's normalized coordinates. */
class MeteringPoint(val x: Float, val y: Float)

/** Maps view coordinates to metering points. */
open class MeteringPointFactory {
    open fun createPoint(x: Float, y: Float): MeteringPoint = MeteringPoint(x, y)
}

class FocusMeteringAction private constructor(val point: MeteringPoint) {
    class Builder(private val point: MeteringPoint) {
        fun build(): FocusMeteringAction = FocusMeteringAction(point)
    }
}

class FocusMeteringResult(val isFocusSuccessful: Boolean)

/** The camera of a device that has none to drive. */
internal class AbsentCamera : Camera, CameraControl, CameraInfo {
    override val cameraControl: CameraControl get() = this
    override val cameraInfo: CameraInfo get() = this

    override fun enableTorch(torch: Boolean): ListenableFuture<Void?> = Futures.immediateFuture(null)

    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult(false))

    override fun hasFlashUnit(): Boolean = false
}
