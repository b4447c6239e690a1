package camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * One camera's characteristics, read from the camera service; [refresh] reads them again, so later
 * [get]s see what the camera reports now.
 */
class CameraCharacteristicsWrapper(
    private val cameraManager: CameraManager,
    val cameraId: String,
) {
    private var characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)

    fun refresh() {
        characteristics = cameraManager.getCameraCharacteristics(cameraId)
    }
}
